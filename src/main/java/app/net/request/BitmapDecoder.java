package app.net.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lb.timecountdown.R;

import app.util.AdSdkHelper;
import app.util.ColorUtils;

import okhttp3.ResponseBody;

/**
 * 下载图片，解析适配
 *
 */
public final class BitmapDecoder implements io.reactivex.functions.Function<ResponseBody, Bitmap> {
    @Override
    public Bitmap apply(ResponseBody responseBody) throws Exception {
        Log.d("SWH_PRACRICE", "开始下载。。。");
        Bitmap bitmap=null;
        // Any decode or scaling error is printed and thrown on, so the stream fails with its cause.
        try {
            bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            // The same color resource is passed for both color arguments.
            bitmap=AdSdkHelper.scaleBitmap(bitmap,ColorUtils.getColor(R.color.res_bg_dbdbdb),ColorUtils.getColor(R.color.res_bg_dbdbdb));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return bitmap;
    }
}
