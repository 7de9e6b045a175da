// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem), which no registry serves: one
// image of the device's MediaStore, by its file path (the one field the app reads).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
