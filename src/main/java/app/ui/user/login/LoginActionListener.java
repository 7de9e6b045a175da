/*
 * Click handlers the login screen binds for closing, login, code sending and login methods.
 */
package app.ui.user.login;

import android.view.View;

public interface LoginActionListener {

    void outAct(View view);

    void login(View view);

    void wxLogin(View view);

    void phoneLogin(View view);

    void sendCode(View view);
}
