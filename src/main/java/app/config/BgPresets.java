/*
 * Static lookup tables that turn small stored indices into labels, minute offsets, fonts, colour
 * and drawable resources, and asset paths. Pickers save only the position, so the order of every
 * array is part of the stored data. Reordering an array, or inserting into the middle of one,
 * changes what saved indices point to. Arrays that pair up must be edited together and kept the
 * same length: warnTypes with warnMinutes, typefaces with fontTypes, bgNames with bgThumbNames,
 * and bgmNames with bgmFiles.
 */
package app.config;

import android.graphics.Typeface;

import com.lb.timecountdown.R;

/**
 * Preset choices for events, the main screen and the focus screen. Parallel arrays have the same
 * length; the event pickers store the index.
 */
public class BgPresets {

    /**
     * Reminder choices, indexed by warn_type_index, and the minutes before the event for each.
     */
    public static String[] warnTypes = {"准时提醒", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时", "提前1天"};
    /**
     * One index selects both the label and the offset. For example, index 4 gives 60 minutes, and
     * index 5 gives 1440, which is 24 × 60, one day.
     */
    public static int[] warnMinutes = {0, 5, 15, 30, 60, 1440};

    /**
     * Countdown display units, indexed by timeFormat (see AdSdkHelper.formatTime). Index 0 is not
     * offered.
     */
    public static String[] timeFormats = {"", "天", "时", "分", "秒", "天时分秒"};

    /**
     * Event fonts, indexed by fontType, with their names.
     */
    public static Typeface[] typefaces = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE};
    /**
     * Position i names typefaces[i], so both arrays must stay four long and in step.
     */
    public static String[] fontTypes = {"默认", "粗体", "衬线", "等宽"};

    /**
     * Font colours and font shadow colours (colour resources). Shadow 0 is "no shadow".
     */
    public static int[] fontColors = {R.color.preset_white, R.color.preset_black, R.color.preset_red,
            R.color.preset_orange, R.color.preset_yellow, R.color.preset_green, R.color.preset_blue, R.color.preset_purple};
    /**
     * This array is five long and fontColors is eight long, so each colour index must be checked
     * against its own array.
     */
    public static int[] fontShadeColors = {R.color.preset_none, R.color.preset_black, R.color.preset_gray,
            R.color.preset_red, R.color.preset_blue};

    /**
     * Default font colour of a new event.
     */
    public static Integer[] colorIds = {R.color.preset_white};
    /**
     * Both are single-entry arrays, so 0 is the only valid index.
     */
    public static int[] colors = {R.color.preset_white};

    /**
     * Plain picture backgrounds of an event (imgBgType 2 stores the resource name in bg_url).
     */
    public static int[] bgAlphas = {R.drawable.event_img_1, R.drawable.event_img_2, R.drawable.event_img_3,
            R.drawable.event_img_4, R.drawable.event_img_5, R.drawable.event_img_6, R.drawable.event_img_7,
            R.drawable.event_img_8, R.drawable.event_img_9, R.drawable.event_img_10};
    /**
     * Index 0 of bgIds and of iconIds is the default picture.
     */
    public static Integer[] bgIds = {R.drawable.event_img_defualt, R.drawable.event_img_1};
    public static int[] iconIds = {R.drawable.event_img_defualt, R.drawable.event_img_2};

    /**
     * Animated backgrounds (lottie assets, imgBgType 1) and their thumbnails (assets).
     */
    public static String[] bgNames = {"lottie/bg_1.json", "lottie/bg_2.json", "lottie/bg_3.json"};
    /**
     * Thumbnail i previews animation i, so both lists must grow together.
     */
    public static String[] bgThumbNames = {"lottie/bg_1.png", "lottie/bg_2.png", "lottie/bg_3.png"};

    /**
     * Main screen backgrounds; the first tile opens the album instead.
     */
    public static int[] images = {R.drawable.main_bg_album, R.drawable.main_bg_img_1, R.drawable.main_bg_img_2, R.drawable.main_bg_img_3,
            R.drawable.main_bg_img_4, R.drawable.main_bg_img_5, R.drawable.main_bg_img_6, R.drawable.main_bg_img_7,
            R.drawable.main_bg_img_8, R.drawable.main_bg_img_9, R.drawable.main_bg_img_10};

    /**
     * Focus screen skins 1-4; index 0 is not offered.
     */
    public static String[] skinNames = {"", "默认", "赛博朋克", "自然", "极简"};

    /**
     * Focus background sounds: names and asset paths.
     */
    public static String[] bgmNames = {"雨声", "海浪", "篝火"};
    /**
     * Name i plays file i.
     */
    public static String[] bgmFiles = {"bgm/rain.wav", "bgm/waves.wav", "bgm/fire.wav"};
}
