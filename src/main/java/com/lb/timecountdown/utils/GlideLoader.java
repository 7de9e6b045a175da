/*
 * Lets the image picker load pictures through Glide: both display methods load the path as a
 * drawable into the given ImageView, with the request bound to the activity.
 */
package com.lb.timecountdown.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideLoader
        implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestBuilder<?> builder = Glide.with(activity).asDrawable();
        builder.load(path);
        builder.into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestBuilder<?> builder = Glide.with(activity).asDrawable();
        builder.load(path);
        builder.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
