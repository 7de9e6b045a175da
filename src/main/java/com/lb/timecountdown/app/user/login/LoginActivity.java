/*
 * Signs the user in either by phone number plus a six-digit SMS code or by WeChat authorization,
 * and both paths end in requestLogin. The send-code button follows a 60-second countdown kept in
 * countdownSeconds and ticked by countdownTask on the app's main handler. The phone input
 * listeners leave the button alone while that countdown runs. The WeChat result arrives as a
 * StatusData event, so the activity registers with EventBus in initViews and unregisters, dropping
 * any pending tick, in releaseActivity. A successful login caches the user and token, marks the
 * app logged in and moves on to MainActivity.
 */
package com.lb.timecountdown.app.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.PhoneCode;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.request.LoginRequest;
import com.lb.timecountdown.bean.request.SendCodeRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import core.util.AppUtils;
import app.net.request.ApiClient;
import app.net.request.BaseObserver;
import app.databinding.ActivityLoginBinding;
import app.event.message.StatusData;
import app.ui.user.login.LoginActionListener;
import app.ui.user.login.LoginAnimationListener;
import app.ui.user.login.LoginViewModel;
import app.ui.user.login.PrivacySpan;
import app.ui.user.login.UserAgreementSpan;
import app.util.AdSdkHelper;
import lib.common.app.util.StringUtil;
import app.share.WxShareManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends TimeBaseActivity implements LoginActionListener, CompoundButton.OnCheckedChangeListener {

    public ActivityLoginBinding binding;
    /**
     * Seconds left before another code can be sent; 0 means no countdown is running, and that is
     * the value the input listeners check before touching the send button.
     */
    public int countdownSeconds;
    /**
     * Each run lowers countdownSeconds by one and passes the new value to updateCountdown, which
     * posts this task again until the count reaches zero.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdown(LoginActivity.this, --countdownSeconds);
        }
    };

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        binding = (ActivityLoginBinding) dataBinding;
        adjustStatusBarMargin(binding.titleBar);
        binding.setViewModel(this);
        LoginViewModel viewModel = new LoginViewModel();
        // A null phone value means no error text; the same field also carries the bad-code message
        // set in login.
        viewModel.phone.set(null);
        binding.setLoginState(viewModel);
        binding.sendButton.setText("发送验证码");
        // The button starts disabled and is enabled only by a valid phone number while no
        // countdown runs.
        binding.sendButton.setEnabled(false);

        binding.phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation happens when focus leaves the field: an invalid number shows the
                // error, while a valid one clears it and enables sending unless a countdown is
                // active.
                if (!hasFocus) {
                    String phone = binding.phoneInput.getText().toString().trim();
                    if (!StringUtil.isPhoneNumber(phone)) {
                        binding.loginState.phone.set("请输入正确的手机号码");
                    } else {
                        binding.loginState.phone.set(null);
                        if (countdownSeconds == 0) {
                            binding.sendButton.setEnabled(true);
                        }
                    }
                }
            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // While a countdown runs, typing must not re-enable the button, so the number
                // check is skipped until countdownSeconds is back to 0.
                if (countdownSeconds != 0) {
                    return;
                }
                if (!StringUtil.isPhoneNumber(phone)) {
                    binding.sendButton.setEnabled(false);
                } else {
                    binding.sendButton.setEnabled(true);
                }
            }
        });

        binding.agreementCheckBox.setOnCheckedChangeListener(this);
        CheckBox checkBox = binding.agreementCheckBox;

        String str = "登录表示您已同意";
        checkBox.setText(str);
        SpannableString spanStr = new SpannableString("《用户协议》");
        UserAgreementSpan span = new UserAgreementSpan(this);
        // The span covers the whole bracketed text, so a tap anywhere on it reaches
        // UserAgreementSpan; the privacy span below works the same way.
        spanStr.setSpan(span, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        checkBox.append(spanStr);
        checkBox.append("和");
        SpannableString privacyStr = new SpannableString("《隐私协议》");
        PrivacySpan privacySpan = new PrivacySpan(this);
        privacyStr.setSpan(privacySpan, 0, privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.append(privacyStr);

        //开始响应点击事件
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void outAct(View v) {
        exit();
    }

    @Override
    public void phoneLogin(View v) {
        phoneExchange();
    }

    @Override
    public void wxLogin(View v) {
        // WeChat sign-in is refused until the agreement box is checked, the same rule login
        // enforces.
        if (!binding.agreementCheckBox.isChecked()) {
            AdSdkHelper.showToast(this, "请同意用户协议和隐私协议");
            return;
        }
        WxShareManager manager = WxShareManager.getInstance();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // A false return means the request was not handed to the WeChat client; otherwise the
        // result arrives later through onEventbus.
        if (!manager.api.sendReq(req)) {
            AdSdkHelper.showToast(this, "微信授权登录失败\n请检查是否已安装微信客户端");
        }
    }

    @Override
    public void login(View v) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (!StringUtil.isPhoneNumber(phone)) {
            binding.loginState.phone.set("请输入正确的手机号码");
            return;
        }
        String code = binding.codeInput.getText().toString().trim();
        // The code must be exactly six characters after trimming; for example, "12345" or
        // "1234567" is rejected, and the message appears through the phone error field.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            binding.loginState.phone.set("请输入正确的验证码");
            return;
        }
        if (!binding.agreementCheckBox.isChecked()) {
            AdSdkHelper.showToast(this, "请同意用户协议和隐私协议");
            return;
        }
        LoginRequest request = new LoginRequest(phone, code);
        requestLogin(request);
    }

    @Override
    public void sendCode(View v) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (!StringUtil.isPhoneNumber(phone)) {
            binding.loginState.phone.set("请输入正确的手机号码");
            return;
        }
        binding.loginState.phone.set(null);

        BaseObserver<PhoneCode> baseObserver = new BaseObserver<PhoneCode>(this) {
            @Override
            public void onSuccess(PhoneCode data) {
                AdSdkHelper.showToast(IApplication.instance, "验证码发送成功");
                // Adds 60 to the counter. The button is disabled while counting, so the counter is
                // normally 0 here, giving 60. updateCountdown then shows 60 and schedules the
                // first tick.
                countdownSeconds += 60;
                updateCountdown(LoginActivity.this, countdownSeconds);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                AdSdkHelper.showToast(IApplication.instance, errorMsg);
            }
        };

        SendCodeRequest request = new SendCodeRequest(phone);

        ApiClient.getTokenService().sendCode(request)
                .compose(upstream -> AppUtils.applySchedulers(LoginActivity.this, upstream))
                .subscribe(baseObserver);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d("SWH_PRACRICE", "CheckBox:" + isChecked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(StatusData data) {
        if (data == null) {
            return;
        }
        // Status 4 carries the WeChat authorization code
        if (data.status == 4) {
            String code = data.message;
            if (!TextUtils.isEmpty(code)) {
                requestLogin(new LoginRequest(code));
            } else {
                AdSdkHelper.showToast(this, "微信授权登录取消");
            }
        }
    }

    /**
     * Shared by phone login and WeChat login; the loading indicator shown here is hidden either by
     * onLoginSuccess or by the failure branch.
     */
    public final void requestLogin(LoginRequest request) {
        showLoadingWithMessage("登录中...");
        BaseObserver<UserInfor> baseObserver = new BaseObserver<UserInfor>(this, false) {
            @Override
            public void onSuccess(UserInfor data) {
                // The response is wrapped as a full User, saved as JSON along with its token, set
                // as the global user and announced before onLoginSuccess runs; the order puts the
                // cached data in place before the screen leaves.
                User user = new User(User.USER_INFOR, data);
                AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
                AdSdkHelper.putString("token", data.getToken());
                IApplication.instance.user = user;
                AppUtils.notifyUserChanged();
                onLoginSuccess();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                dismissLoading();
                AdSdkHelper.showToast(IApplication.instance, errorMsg);
            }
        };

        ApiClient.getTokenService().login(request)
                .compose(upstream -> AppUtils.applySchedulers(LoginActivity.this, upstream))
                .subscribe(baseObserver);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    private void phoneExchange() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exchange_right);
        // The agreed flag picks which panel plays the exchange animation: loginPanel when false
        // and phonePanel when true; LoginAnimationListener handles the animation's callbacks.
        if (!binding.loginState.agreed.get()) {
            binding.loginPanel.setAnimation(animation);
            binding.loginPanel.startAnimation(animation);
        } else {
            binding.phonePanel.setAnimation(animation);
            binding.phonePanel.startAnimation(animation);
        }
        animation.setAnimationListener(new LoginAnimationListener(this));
    }

    @Override
    public void exit() {
        // A successful login and the back action both land on MainActivity, and this screen is
        // finished so it does not stay in the back stack.
        startActivityTo(MainActivity.class);
        finish();
    }

    public void onLoginSuccess() {
        // Stores the logged-in flag that logout in the personal centre later sets back to false.
        AdSdkHelper.putValue(LoginActivity.this, "is_login", true);
        super.dismissLoading();
        exit();
    }

    /**
     * Trace from 60: the button is disabled, reads 剩余60秒 and a tick is posted one second later.
     * Each tick decrements the counter and comes back here, until at 0 the button is enabled again
     * with its original text and any pending tick is removed.
     */
    public static void updateCountdown(LoginActivity activity, int countdownSeconds) {
        if (countdownSeconds == 0) {
            activity.binding.sendButton.setEnabled(true);
            activity.binding.sendButton.setText("发送验证码");
            IApplication.mainHandler.removeCallbacks(activity.countdownTask);
        } else {
            activity.binding.sendButton.setEnabled(false);
            activity.binding.sendButton.setText("剩余" + countdownSeconds + "秒");
            IApplication.mainHandler.postDelayed(activity.countdownTask, 1000L);
        }
    }

    @Override
    public void releaseActivity() {
        // Removing the pending tick stops updateCountdown from touching this activity's binding
        // after release, and unregistering pairs with the register call in initViews.
        IApplication.mainHandler.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
        super.releaseActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
