/*
 * Receives a Bitmap directly and hands it to onSuccess, logging errors before passing them with a
 * readable message to onFailure. Every Observer callback is overridden without calling
 * DownloadObserver's, so the network check and progress dialog never run here, whatever
 * showProgress is given.
 */
package app.net.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import base.text.MessageBuilder;

import core.util.AppUtils;

import io.reactivex.disposables.Disposable;

/**
 * 只能接收bitmap
 *
 */
public abstract class BitmapObserver extends DownloadObserver<Bitmap> {

	public BitmapObserver(Context context, Boolean showProgress) {
		super(context, showProgress);
	}

	public BitmapObserver() {}

	@Override
	public void onSubscribe(Disposable d) {
		Log.e("BitmapObserver", "下载图片 onSubscribe: ");
	}

	@Override
	public void onNext(Bitmap bitmap) {
		onSuccess(bitmap);
	}

	@Override
	public void onError(Throwable e) {
		Log.e("BitmapObserver", MessageBuilder.of("Throwable: ").append(e.getMessage()).append(" ").append(e.toString()).toString());
		onFailure(e, AppUtils.getErrorMessage(e));
	}

	@Override
	public void onComplete() {
		Log.e("BitmapObserver", "下载图片 onComplete: ");
	}

	/**
	 * 成功后的回调方法
	 *
	 * @param bitmap 图片
	 */
	public abstract void onSuccess(Bitmap bitmap);
}
