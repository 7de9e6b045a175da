/*
 * Writes a response body's stream to the file directory joined with path and emits whether saving
 * worked. Exceptions are printed and swallowed, so they arrive as false rather than as a stream
 * error.
 */
package app.net.request;

import android.util.Log;

import app.config.FileKeyProvider;
import app.util.AdSdkHelper;

import okhttp3.ResponseBody;

/**
 * 下载文件并进行存储
 *
 */
public final class SaveFileFunction implements io.reactivex.functions.Function<ResponseBody, Boolean> {
	public final String path;

    public SaveFileFunction(String path) {
        this.path = path;
    }

    @Override
    public Boolean apply(ResponseBody response) {
        boolean isSuccess = false;
        Log.i("FileHelper", "开始下载！");
		try {
			isSuccess=AdSdkHelper.saveFile(response.byteStream(),FileKeyProvider.getFileDir() + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return isSuccess;
    }
}
