/*
 * Handles streams that emit plain values rather than Response wrappers, passing each value to
 * onSuccess with no status check. As in BaseObserver, onSubscribe checks connectivity and may open
 * a progress dialog, and onComplete or onError closes it.
 */
package app.net.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import base.text.MessageBuilder;

import core.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DownloadObserver<T> implements Observer<T> {

	public ProgressDialog progressDialog;

	public boolean showProgress;

	public Context context;

	public DownloadObserver(Context context, Boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}



	@Override
	public void onSubscribe(Disposable d) {
		Log.e("FileObserver", "下载图片 onSubscribe: ");
		// A null context skips both the network check and the dialog.
		if (context != null) {
			if (!BaseObserver.isNetworkAvailable(context)) {
				Toast.makeText(context, "未连接网络", Toast.LENGTH_SHORT).show();
				if (d.isDisposed())
					d.dispose();
			} else {
				if (progressDialog == null && showProgress) {
					progressDialog = new ProgressDialog(context);
					progressDialog.setMessage("正在下载中");
					progressDialog.show();
				}
			}
		}

	}

	@Override
	public void onNext(T data) {
		onSuccess(data);
	}

	@Override
	public void onError(Throwable e) {
		Log.e("FileObserver", MessageBuilder.of("Throwable: ").append(e.getMessage()).append(" ").append(e.toString()).toString());
		// onFailure runs before the dialog is dismissed, so the dialog still shows during that
		// callback.
		onFailure(e, AppUtils.getErrorMessage(e));
		if (progressDialog != null && showProgress) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	@Override
	public void onComplete() {
		Log.e("FileObserver", "下载图片 onComplete: ");
		if (progressDialog != null && showProgress) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * Leaves context null and showProgress false, so no toast or dialog ever appears.
	 */
	public DownloadObserver() {}

	/**
	 * 成功后的回调方法
	 */
	public abstract void onSuccess(T data);

	/**
	 * 失败后的回调方法
	 */
	public abstract void onFailure(Throwable e, String errorMsg);

}
