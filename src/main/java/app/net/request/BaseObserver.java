/*
 * Unwraps Response<T> replies into onSuccess for code 200, or into onFailure with the server
 * message otherwise, and manages a loading dialog tied to the subscription. onSubscribe checks
 * connectivity and opens the dialog; onComplete or onError closes it, so the dialog stays up
 * through onNext. Subclasses supply only onSuccess and onFailure.
 */
package app.net.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.lb.timecountdown.net.bean.Response;

import base.text.MessageBuilder;

import core.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<Response<T>> {

	public ProgressDialog progressDialog;
	public Disposable disposable;
	public boolean showProgress;
	/**
	 * Must be non-null: onSubscribe passes it straight to isNetworkAvailable and the dialog
	 * without a check.
	 */
	public Context context;

	/**
	 * 是否展示弹窗
	 */
	public BaseObserver(Context context, Boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}

	public BaseObserver(Context context) {
		this.context = context;
		this.showProgress = true;
	}

	@Override
	public void onSubscribe(Disposable d) {
		this.disposable = d;
		// Without a network only a toast is shown and no dialog opens.
		if (!isNetworkAvailable(context)) {
			Toast.makeText(context, "未连接网络", Toast.LENGTH_SHORT).show();
			if (d.isDisposed())
				d.dispose();
		} else {
			if (progressDialog == null && showProgress) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage("正在加载中");
				progressDialog.show();
			}
		}

	}

	@Override
	public void onNext(Response<T> response) {
		if (response.getCode() == 200) {
			onSuccess((T) response.getData());
		} else {
			// A non-200 reply is not an Rx error, so onFailure gets a null Throwable here and
			// implementations must allow e == null.
			onFailure(null, response.getMessage());
		}
	}

	@Override
	public void onError(Throwable e) {
		if (disposable.isDisposed())
			disposable.dispose();
		if (progressDialog != null && showProgress) {
			progressDialog.dismiss();
		}
		// Clearing the reference lets a later subscription of the same observer show a new dialog.
		progressDialog = null;
		Log.e("BaseObserver", MessageBuilder.of("Throwable: ").append(e.getMessage()).append(" ").append(e.toString()).toString());
		onFailure(e, AppUtils.getErrorMessage(e));
	}

	@Override
	public void onComplete() {
		if (disposable.isDisposed())
			disposable.dispose();
		if (progressDialog != null && showProgress) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		Log.e("BaseObserver", "onComplete: ");
	}

	/**
	 * 成功后的回调方法
	 */
	public abstract void onSuccess(T data);

	/**
	 * 失败后的回调方法
	 */
	public abstract void onFailure(Throwable e, String errorMsg);

	/**
	 * 判断网络
	 * 
	 * @param context 上下文
	 * @return 是否存在网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		// 得到网络管理器
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 获取活动网络信息
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();

		// 如果没有网络
		if (null == networkinfo) {
			return false;
		}

		// 判断当前是否有网络连接
		boolean isAvailable = networkinfo.isAvailable();

		return isAvailable;
	}

}
