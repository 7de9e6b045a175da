/*
 * A background thread registers an init listener with IMChatManager and starts its sign-in with
 * the session's account fields. On the listener's success or failure callback, finish moves to the
 * main thread, dismisses the session's loading dialog and shows a toast on failure. The session's
 * appKey, nickname and userNo, and CustomerServiceHelper.packageName, must be set before start.
 */
package com.support.chat;

import android.widget.Toast;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.support.chat.helper.CustomerServiceHelper;

/**
 * Signs the session's user in to the 7moor chat off the main thread, then closes the session's
 * loading dialog on the main thread; a failure is shown as a toast. The chat screen itself belongs
 * to the 7moor UI module, which is not part of this app's build.
 */
public class MoorInitTask extends Thread {
    public final MoorSession session;

    public MoorInitTask(MoorSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        IMChatManager manager = IMChatManager.getInstance();
        // Registered before init, so a result that init reports straight away still reaches
        // finish.
        manager.setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                finish(true);
            }

            @Override
            public void onInitFailed() {
                finish(false);
            }
        });
        // For example, packageName "a.b" gives "a.b.KEFU_NEW_MSG".
        String receiverAction = CustomerServiceHelper.packageName + ".KEFU_NEW_MSG";
        manager.init(session.context, receiverAction, session.appKey, session.nickname, session.userNo);
    }

    private void finish(final boolean success) {
        session.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog's show() may still be pending in the fragment manager.
                if (!session.activity.isFinishing() && !session.activity.isDestroyed()) {
                    // Running pending transactions lets the isAdded check below see a dialog whose
                    // show() was committed but not yet applied.
                    session.activity.getFragmentManager().executePendingTransactions();
                }
                // False when the dialog was never shown or is already gone, so dismiss is only
                // tried on an attached fragment. State loss is allowed because the activity may
                // have saved its state by now.
                if (session.loadingDialog.isAdded()) {
                    session.loadingDialog.dismissAllowingStateLoss();
                }
                if (!success) {
                    // Uses the application context, so the toast still shows if the activity has
                    // gone.
                    Toast.makeText(session.context, "客服连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
