// Stand-in for the 7moor customer-service SDK (com.moor.imkf.IMChatManager), which no registry
// serves. Only the members the project's chat integration (com.support.chat) calls. The 7moor chat
// service can't be reached from this build, so init always answers onInitFailed, on the calling
// thread, as the real SDK answers off the main thread.
package com.moor.imkf;

import android.content.Context;
import android.util.Log;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    private InitListener initListener;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        Log.e("IMChatManager", "7moor chat service unavailable in this build; accessId=" + accessId);
        if (initListener != null) {
            initListener.onInitFailed();
        }
    }
}
