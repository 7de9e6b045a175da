/*
 * Queries MediaStore for images through the activity's LoaderManager as soon as it is constructed,
 * newest first. It asks either for all images or only for those whose file path contains a given
 * string. onCreateLoader builds the query from the loader id chosen in the constructor. Because
 * the class is abstract, subclasses supply the result handling, with the folders list and
 * FolderCallback kept here for that.
 */
package app.imagepicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.lzy.imagepicker.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public abstract class ImageFolderLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Receives the grouped folders once a subclass has built them.
     */
    public interface FolderCallback {
        void onFoldersLoaded(List<ImageFolder> folders);
    }
    /**
     * Order matters: onCreateLoader reads projection[1] (DATA) for the path filter and projection[6]
     * (DATE_ADDED) for newest-first sorting.
     */
    public final String[] projection = new String[]{
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    public FragmentActivity activity;
    public FolderCallback callback;
    /**
     * Starts empty, and nothing in this class fills it.
     */
    public ArrayList<ImageFolder> folders = new ArrayList<>();

    /**
     * Loading starts inside the constructor, so the callback must be ready before construction.
     */
    public ImageFolderLoader(FragmentActivity activity, final String path, FolderCallback callback) {
        this.activity = activity;
        this.callback = callback;
        LoaderManager loaderManager = LoaderManager.getInstance(activity);
        // Id 0 with no bundle selects the all-images branch in onCreateLoader; id 1 carries the path under
        // "path" for a filtered query.
        if (path == null) {
            loaderManager.initLoader(0, null, this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            loaderManager.initLoader(1, bundle, this);
        }
    }

    /**
     * Any id other than 0 or 1 returns null.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        //加载所有的图片
        if (id == 0) {
            cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[6] + " DESC");
        }
        //加载指定目录的图片
        else if (id == 1) {
            // args is never null here, because the constructor always passes a bundle with id 1.
            String path = args.getString("path");
            // LIKE with "%" on both sides matches the string anywhere in the path: "DCIM" matches
            // a file under DCIM/Camera. The "?" binding means the path needs no quoting, but "%"
            // or "_" in it still act as wildcards.
            String selection = projection[1] + " like ?";
            String[] selectionArgs = new String[]{"%" + path + "%"};
            cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, projection[6] + " DESC");
        }
        return cursorLoader;
    }
}
