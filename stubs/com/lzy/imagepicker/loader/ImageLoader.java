// Stand-in for ImagePicker (com.lzy.imagepicker.loader.ImageLoader), which no registry serves: the
// image loader that the app gives the picker (utils/GlideLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
