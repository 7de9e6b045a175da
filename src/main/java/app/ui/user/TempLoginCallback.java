/*
 * Handles the temporary-user login reply. On success, the data is wrapped as a temporary User and
 * the user JSON and token are stored. It then becomes the app's current user, observers are
 * notified, and the storage permission check follows. The user is set before notifyUserChanged so
 * observers read the new one. On failure it logs and closes the profile screen.
 */
package app.ui.user;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.app.user.MeActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;

import core.util.AppUtils;
import app.net.request.BaseObserver;
import app.util.AdSdkHelper;

public class TempLoginCallback extends BaseObserver<UserInfor> {

    public final MeActivity activity;

    public TempLoginCallback(final MeActivity activity, Context context, Boolean needLogin) {
        super(context, needLogin);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", " 临时用户登录失败 ");
        MeActivity.dismissAndFinish(activity);
    }

    @Override
    public void onSuccess(UserInfor data) {
        final User user = new User(User.TEMPORARY_USER_INFOR, data);
        AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
        AdSdkHelper.putString("token", data.getToken());
        //设置当前用户
        IApplication.instance.user = user;
        AppUtils.notifyUserChanged();
        MeActivity.checkStoragePermission(activity);
    }
}
