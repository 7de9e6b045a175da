// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageFolder), which no registry serves: the
// images of one folder, with the first as its cover.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;
}
