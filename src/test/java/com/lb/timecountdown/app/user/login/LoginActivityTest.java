package com.lb.timecountdown.app.user.login;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.message.StatusData;
import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ScreenTestSupport.startServer();
        bindTimeService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void aCodeIsSentThenThePhoneAndTheCodeSignIn() throws Exception {
        LoginActivity login = start();
        login.binding.phoneInput.setText(PHONE);
        assertTrue(login.binding.sendButton.isEnabled());
        login.sendCode(null);
        waitFor(() -> login.countdownSeconds == 60);
        assertEquals("剩余60秒", login.binding.sendButton.getText().toString());
        assertFalse(login.binding.sendButton.isEnabled());

        login.binding.codeInput.setText(server.codeFor(PHONE));
        login.binding.agreementCheckBox.setChecked(true);
        login.login(null);
        waitFor(login::isFinishing);
        assertEquals(User.USER_INFOR, IApplication.instance.user.type);
        assertEquals(IApplication.instance.user.userInfor.getToken(), AdSdkHelper.getString("token"));
        assertEquals(true, AdSdkHelper.getValue(login, "is_login", false));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNumberTheCodeAndTheAgreementAreCheckedBeforeAnythingIsSent() {
        LoginActivity login = start();
        login.binding.phoneInput.setText("1380013800");
        assertFalse(login.binding.sendButton.isEnabled());
        login.sendCode(null);
        assertEquals("请输入正确的手机号码", login.binding.loginState.phone.get());

        login.binding.phoneInput.setText(PHONE);
        login.binding.codeInput.setText("12345");
        login.login(null);
        assertEquals("请输入正确的验证码", login.binding.loginState.phone.get());

        login.binding.codeInput.setText("123456");
        login.login(null);
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.codeFor(PHONE));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatNeedsTheAgreementAndAnEmptyAnswerIsACancel() {
        LoginActivity login = start();
        login.wxLogin(null);
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        login.onEventbus(new StatusData(4, (String) null));
        assertEquals("微信授权登录取消", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
