/*
 * Signs in through the WeChat callback with a local ApiServer running and TimeService bound. A
 * LoginActivity is opened, then WXEntryActivity receives a successful SendAuth response carrying a
 * code. The test waits for the login screen to finish. It then checks that the app holds a full
 * user, that the stored token equals that user's token, and that the login screen started
 * MainActivity.
 */
package com.lb.timecountdown.wxapi;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.startServer;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.app.user.login.LoginActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class WXEntryActivityTest {

    @Test
    public void anAuthorizationCodeFromWeChatSignsTheLoginScreenIn() throws Exception {
        ApiServer server = startServer();
        // Bound before any screen is set up, as the other screen tests do.
        bindTimeService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // WeChat answers the authorization request through WXEntryActivity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The entry screen finishes right after handling the response; the login itself completes
        // later.
        assertTrue(entry.isFinishing());

        // The code is exchanged with the server asynchronously, so the test polls until the login
        // screen closes.
        waitFor(login::isFinishing);
        assertEquals(User.USER_INFOR, IApplication.instance.user.type);
        assertEquals(IApplication.instance.user.userInfor.getToken(), AdSdkHelper.getString("token"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
