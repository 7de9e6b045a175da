/*
 * Clickable span for the user agreement text on the login screen. A tap logs and opens H5Activity
 * with page code 4. It is drawn in the link colour with no underline, overriding ClickableSpan's
 * default look so it matches the privacy link.
 */
package app.ui.user.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.h5.H5Activity;
import com.lb.timecountdown.app.user.login.LoginActivity;

import app.util.ColorUtils;

public class UserAgreementSpan extends ClickableSpan {

    public final LoginActivity activity;

    public UserAgreementSpan(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Log.d("SWH_PRACRICE", "点击用户协议");
        H5Activity.launch(activity, 4);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The same link_text colour and no underline as the privacy span, so both links look
        // alike.
        ds.setColor(ColorUtils.getColor(R.color.link_text));
        ds.setUnderlineText(false);
    }
}
