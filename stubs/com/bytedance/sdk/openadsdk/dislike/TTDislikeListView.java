// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.dislike.TTDislikeListView),
// which no registry serves: a plain ListView that layouts can name.
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {
    public TTDislikeListView(Context context) {
        super(context);
    }

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
