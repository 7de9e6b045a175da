/*
 * Keeps selected images for the whole process in one lazily created instance. The lists are keyed
 * by string, and the map starts empty. Nothing here removes entries or synchronizes access to the
 * HashMap.
 */
package app.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerCache {
    public static ImagePickerCache instance;
    public Map<String, List<ImageItem>> selectedImages = new HashMap<>();

    /**
     * The second check under the lock keeps threads that queued on it from creating a second
     * instance.
     */
    public static ImagePickerCache getInstance() {
        if (instance == null) {
            synchronized (ImagePickerCache.class) {
                if (instance == null) {
                    instance = new ImagePickerCache();
                }
            }
        }
        return instance;
    }
}
