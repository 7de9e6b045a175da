// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageFolder), which no registry serves: the
// type of app/imagepicker's folder list; the app reads none of its members.
package com.lzy.imagepicker.bean;

public class ImageFolder {
}
