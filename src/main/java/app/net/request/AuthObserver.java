package app.net.request;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.net.bean.Response;

import app.util.AdSdkHelper;

import core.util.AppUtils;

import e.a.l;
import e.a.n;
import e.a.p;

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
		// Code 10001 forces a logout only when the context is a BaseActivity, which logout needs
		// for its cast. Otherwise the response takes the normal path to onFailure.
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
		// The stored user, the token, the in-memory user and the local database are all cleared
		// before the temporary login starts, so it begins from an empty session.
		l.a((n<Object>) emitter -> {
			//退出登录
			AdSdkHelper.remove("userInfor");
			AdSdkHelper.remove("token");
			IApplication.instance.user = null;
			DBManager.getInstance(IApplication.instance).deleteSQL();
			emitter.onNext(true);
			emitter.onComplete();
		}).a((p<Object, Object>) upstream -> AppUtils.applySchedulers(context, upstream)).a((e.a.y.g_2<Object>) result ->
			AppUtils.temporaryLogin((BaseActivity) context,
					AdSdkHelper.getLoginParams(context),
					new LoginObserver(AuthObserver.this, this.context, false))
		);
	}
	
}
