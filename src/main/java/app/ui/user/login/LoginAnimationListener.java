/*
 * Ties an animation to the agreement state: agreed becomes true as soon as the animation starts,
 * while end and repeat do nothing.
 */
package app.ui.user.login;

import android.view.animation.Animation;

import com.lb.timecountdown.app.user.login.LoginActivity;

public class LoginAnimationListener implements Animation.AnimationListener {

    public final LoginActivity activity;

    public LoginAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set on start, not end, so the agreement state changes before the animation finishes.
        activity.binding.loginState.agreed.set(true);
    }
}
