// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract),
// which no registry serves. Only the members the project calls: a dialog whose content is the
// subclass's layout.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            setContentView(content, params);
        } else {
            setContentView(content);
        }
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();
}
