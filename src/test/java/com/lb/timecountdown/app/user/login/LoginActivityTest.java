/*
 * Covers LoginActivity against a local ApiServer. The main test gives the server account one event
 * and sets up a guest with main open and an unsynced offline event. It then signs in through the
 * screen's code flow and expects main to hold both events, with both on the account. Other tests
 * check that a bad number, a bad code or an unchecked agreement stop the flow before any code is
 * sent, and how the WeChat path answers. Every screen opened through open() is destroyed after its
 * test.
 */
package com.lb.timecountdown.app.user.login;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.request.BaseListRequest;
import com.lb.timecountdown.bean.request.LoginRequest;
import com.lb.timecountdown.bean.request.PageRequest;
import com.lb.timecountdown.bean.request.SendCodeRequest;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.message.StatusData;
import app.net.request.ApiClient;
import app.sync.EventSyncHelper;
import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";
    private ApiServer server;
    /** The screens a test opened; closed after it, so that they hear no later test's events. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ScreenTestSupport.startServer();
        bindTimeService();
    }

    @After
    public void stopServer() {
        server.stop();
        // Each screen opened through open() is destroyed after the server stops, in the order they
        // were opened.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
    }

    /**
     * Builds and sets up the screen and records its controller, so that stopServer can destroy it.
     */
    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Every event made here is the same except for its name.
     */
    private static EventItem event(String name) {
        return new EventItem(name, 1000L, 0, 0, 1, 1, "t", "工作", 0, 1, "bg", -1, 0, 1, 2);
    }

    @Test
    public void aCodeIsSentThenThePhoneAndTheCodeSignInAndMainListsTheAccountsEvents() throws Exception {
        // The account has an event on the server; a guest has main open and an event made offline.
        ApiClient.getTokenService().sendCode(new SendCodeRequest(PHONE)).blockingFirst();
        // The account's token is stored so the batch call below uploads the event to that account.
        AdSdkHelper.putString("token", ApiClient.getTokenService().login(new LoginRequest(PHONE, server.codeFor(PHONE))).blockingFirst().getData().getToken());
        ApiClient.getTokenService().batchSetCountDown(new BaseListRequest<>(Collections.singletonList(event("考试")))).blockingFirst();
        ScreenTestSupport.login("guest-device");
        resetDatabase(true);
        MainActivity main = open(MainActivity.class);
        // Waits for main's start-up sync to end, so the offline event is added only after it.
        waitFor(() -> !EventSyncHelper.syncing);
        EventItem offline = event("生日");
        offline.setOperate(1);
        // sync_operate true marks it as not yet synced; the last assertion expects it cleared on
        // both listed events.
        offline.setSync_operate(true);
        EventDao.saveEventItem(offline);

        LoginActivity login = open(LoginActivity.class);
        login.binding.phoneInput.setText(PHONE);
        // An 11-digit number enables the send button; the 10-digit one in the next test leaves it
        // off.
        assertTrue(login.binding.sendButton.isEnabled());
        login.sendCode(null);
        // Polled until the countdown reads 60; the button then shows the seconds left and stays
        // disabled.
        waitFor(() -> login.countdownSeconds == 60);
        assertEquals("剩余60秒", login.binding.sendButton.getText().toString());
        assertFalse(login.binding.sendButton.isEnabled());

        login.binding.codeInput.setText(server.codeFor(PHONE));
        // The agreement must be checked or login stops with a toast, as the next test shows.
        login.binding.agreementCheckBox.setChecked(true);
        login.login(null);
        waitFor(login::isFinishing);
        assertEquals(User.USER_INFOR, IApplication.instance.user.type);
        assertEquals(IApplication.instance.user.userInfor.getToken(), AdSdkHelper.getString("token"));
        assertEquals(true, AdSdkHelper.getValue(login, "is_login", false));
        // On success the screen starts MainActivity and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Main syncs without a pull: the guest's event goes up to the account, and both are listed.
        waitFor(() -> main.eventAdapter.getItemCount() == 2);
        // Page 1 of size 40 holds both events, so the guest's event reached the account on the
        // server.
        assertEquals(2, ApiClient.getTokenService().getCountDownList(new PageRequest(1, 40)).blockingFirst().getData().getList().size());
        assertFalse(main.eventAdapter.items.get(0).getSync_operate() || main.eventAdapter.items.get(1).getSync_operate());
    }

    @Test
    public void theNumberTheCodeAndTheAgreementAreCheckedBeforeAnythingIsSent() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits are rejected: the button stays off, and sendCode only writes the error into
        // loginState.phone.
        login.binding.phoneInput.setText("1380013800");
        assertFalse(login.binding.sendButton.isEnabled());
        login.sendCode(null);
        assertEquals("请输入正确的手机号码", login.binding.loginState.phone.get());

        login.binding.phoneInput.setText(PHONE);
        // A 5-digit code fails the check, and its message goes to the same phone field.
        login.binding.codeInput.setText("12345");
        login.login(null);
        assertEquals("请输入正确的验证码", login.binding.loginState.phone.get());

        login.binding.codeInput.setText("123456");
        login.login(null);
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        // No code was ever requested for this number, so the server has none to report.
        assertNull(server.codeFor(PHONE));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatNeedsTheAgreementAndAnEmptyAnswerIsACancel() {
        LoginActivity login = open(LoginActivity.class);
        // Without the agreement checked, wxLogin stops at the toast.
        login.wxLogin(null);
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        // A StatusData with code 4 and a null string gets the cancel toast, and the screen stays
        // open.
        login.onEventbus(new StatusData(4, (String) null));
        assertEquals("微信授权登录取消", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
