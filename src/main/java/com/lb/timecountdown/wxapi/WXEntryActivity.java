/*
 * Receives callbacks from the WeChat SDK. onCreate builds the IWXAPI and passes it the launching
 * intent, and onNewIntent passes on later intents the same way, so onCreate must run first. A
 * request just closes the activity. A response is turned into a status string for logging, and its
 * login code, or null for other response types, is posted on EventBus as StatusData before the
 * activity finishes.
 */
package com.lb.timecountdown.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lb.timecountdown.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.event.message.StatusData;
import app.util.ColorUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Any exception from handling the intent is printed and not rethrown, so onCreate still
        // completes.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike onCreate, this call is not guarded, so an exception here propagates.
        wxApi.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("WXEntryActivity", "微信回调");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int codeRes;
        // The error code only chooses the log text. Codes other than the four listed log as
        // unknown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                codeRes = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                codeRes = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                codeRes = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                codeRes = R.string.errcode_unsupported;
                break;
            default:
                codeRes = R.string.errcode_unknown;
                break;
        }
        Log.d("WXEntryActivity", "微信登陆返回：" + ColorUtils.getString(codeRes));
        String code = null;
        String result = "";
        // Only login responses are cast to SendAuth.Resp. For any other type, code stays null.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            result = String.format("code=%s", sendAuthResp.code);
            code = sendAuthResp.code;
        }
        Log.d("WXEntryActivity", "text:" + result);
        // The message is posted whatever the error code was. Subscribers receive only the code,
        // which is null for responses that are not logins.
        StatusData message = new StatusData(4, code);
        EventBus.getDefault().post(message);
        // The activity closes after every response, so it never stays on screen.
        finish();
    }
}
