/*
 * Decodes a response body into a Bitmap, saves it under the image directory joined with path, and
 * emits the decoded Bitmap.
 */
package app.net.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.config.FileKeyProvider;
import app.util.AdSdkHelper;

import okhttp3.ResponseBody;

/**
 * 把bitmap存到指定路径
 *
 */
public final class SaveBitmapFunction implements io.reactivex.functions.Function<ResponseBody, Bitmap> {
    public final String path;

    public SaveBitmapFunction(String path) {
        this.path=path;
    }

    @Override
    public Bitmap apply(ResponseBody responseBody) throws Exception {
        Log.d("SWH_PRACRICE", "开始下载。。。");
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            // path is appended with no separator added. Errors are printed and rethrown, so the
            // stream ends in onError.
            AdSdkHelper.saveBitmap(bitmap,FileKeyProvider.getImageDir() + path);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
