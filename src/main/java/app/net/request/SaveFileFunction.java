package app.net.request;

import android.util.Log;

import app.config.FileKeyProvider;
import app.util.AdSdkHelper;

import f.c0;

/**
 * 下载文件并进行存储
 *
 */
public final class SaveFileFunction implements e.a.y.h_2<c0, Boolean> {
	public final String path;

    public SaveFileFunction(String path) {
        this.path = path;
    }

    @Override
    public Boolean apply(c0 response) {
        boolean isSuccess = false;
        Log.i("FileHelper", "开始下载！");
		// False is returned both when saveFile reports failure and on any exception. Path is
		// appended to the file directory unchanged.
		try {
			isSuccess=AdSdkHelper.saveFile(response.byteStream(),FileKeyProvider.getFileDir() + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return isSuccess;
    }
}
