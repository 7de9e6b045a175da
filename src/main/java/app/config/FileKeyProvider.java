/*
 * Finds the app's per-app storage directories and creates them on demand. Each path is returned
 * absolute with a trailing slash, so callers can append a file name directly.
 */
package app.config;

import android.content.Context;

import com.lb.timecountdown.application.IApplication;

import java.io.File;

/**
 * The app's two local directories, each ending in "/": pictures (crops, camera shots, cached
 * backgrounds) and downloaded files (background videos). Download results are posted under
 * getFileDir() + name, and receivers open that path as a file.
 */
public class FileKeyProvider {

    public static String getImageDir() {
        return dir("image");
    }

    public static String getFileDir() {
        return dir("file");
    }

    private static String dir(String name) {
        Context context = IApplication.instance;
        // External app storage, so a camera app can write its output there.
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        // The directory is created on first request, so callers need no setup step.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
