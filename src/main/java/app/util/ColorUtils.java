package app.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.BgBean;

import app.config.BgPresets;
import app.gson.GsonProvider;

/**
 * Reads the app's resources through the application context.
 */
public class ColorUtils {

    public static Resources getResources() {
        return IApplication.instance.getResources();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(IApplication.instance, colorRes);
    }

    public static String getString(int stringRes) {
        return getResources().getString(stringRes);
    }

    public static int getDimen(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * A colour attribute of the app theme; the theme's primary text colour when it doesn't set it.
     */
    public static int getAttrColor(int attr) {
        TypedValue value = new TypedValue();
        if (!IApplication.instance.getTheme().resolveAttribute(attr, value, true)
                && !IApplication.instance.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return getColor(value.resourceId);
        }
        return value.data;
    }

    public static View inflate(int layoutRes) {
        return LayoutInflater.from(IApplication.instance).inflate(layoutRes, null);
    }

    public static int getThemeColor() {
        return getColor(R.color.theme_color);
    }

    /**
     * The main screen background chosen in the settings (SP "mainImgJsonBg"), else the first
     * preset picture (images[0] is the album tile).
     */
    public static BgBean getMainBg() {
        String json = (String) AdSdkHelper.getValue(IApplication.instance, "mainImgJsonBg", "");
        BgBean bg = GsonProvider.gson.fromJson(json, BgBean.class);
        return bg != null ? bg : new BgBean(BgPresets.images[1]);
    }

    /**
     * Id of a resource saved by its full name (Resources.getResourceName); 0 if none.
     */
    public static int getDrawableId(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) {
            return 0;
        }
        return getResources().getIdentifier(resourceName, null, null);
    }
}
