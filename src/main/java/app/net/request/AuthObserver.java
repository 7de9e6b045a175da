/*
 * Extends the standard response handling so that a reply with code 10001 logs the user out instead
 * of reaching onSuccess or onFailure. Logout removes the stored user and token, clears the
 * in-memory user and calls the database's deleteSQL inside an Observable scheduled by
 * AppUtils.applySchedulers. It then starts a temporary login whose LoginObserver opens
 * LoginActivity.
 */
package app.net.request;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.net.bean.Response;

import app.util.AdSdkHelper;

import core.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;

/**
 * 含认证的权限，err_code=10001,需要退出到登陆
 * 
 */
public abstract class AuthObserver<T> extends BaseObserver<T> {

	public AuthObserver(Context context, Boolean showProgress) {
		super(context, showProgress);
	}

	@Override
	public void onNext(Response<T> response) {
		// The BaseActivity check guards the cast in logout; with any other context a 10001 reply
		// goes to onFailure like every other non-200 code.
		if (response.getCode() == 10001 && context!=null && context instanceof BaseActivity) {
			logout();
		} else {
			super.onNext(response);
		}
	}

	public AuthObserver(Context context) {
		super(context, true);
	}

	@SuppressLint("CheckResult")
	public void logout() {
		final Context context=this.context;
		Observable.create((ObservableOnSubscribe<Object>) emitter -> {
			//退出登录
			AdSdkHelper.remove("userInfor");
			AdSdkHelper.remove("token");
			IApplication.instance.user = null;
			DBManager.getInstance(IApplication.instance).deleteSQL();
			emitter.onNext(true);
			emitter.onComplete();
		}).compose((ObservableTransformer<Object, Object>) upstream -> AppUtils.applySchedulers(context, upstream)).subscribe((io.reactivex.functions.Consumer<Object>) result ->
			AppUtils.temporaryLogin((BaseActivity) context,
					AdSdkHelper.getDeviceId(context),
					new LoginObserver(AuthObserver.this, this.context, false))
		);
	}
	
}
