/*
 * Completes a temporary login: the returned user info is stored as a temporary User in memory and
 * under the "userInfor" and "token" keys, user listeners are notified, and LoginActivity opens. A
 * failure opens LoginActivity too, so the context must be a BaseActivity on both paths.
 */
package app.net.request;

import android.content.Context;

import com.lb.timecountdown.app.user.login.LoginActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;

import app.util.AdSdkHelper;

import core.util.AppUtils;

/**
 * 登录
 * 
 */
public class LoginObserver extends BaseObserver<UserInfor> {

	public LoginObserver(AuthObserver authObserver, Context context, Boolean showProgress) {
		super(context, showProgress);
	}

	@Override
	public void onSuccess(UserInfor userInfor) {
		final User user = new User(User.TEMPORARY_USER_INFOR, userInfor);
		AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
		AdSdkHelper.putString("token", userInfor.getToken());
		//将登录信息写到内存中
		IApplication.instance.user = user;
		AppUtils.notifyUserChanged();
		((BaseActivity)context).startActivityTo(LoginActivity.class);
	}

	@Override
	public void onFailure(Throwable e, String errorMsg) {
		((BaseActivity)context).startActivityTo(LoginActivity.class);
	}






	
}
