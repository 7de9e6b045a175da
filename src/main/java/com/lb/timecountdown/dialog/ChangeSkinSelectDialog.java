/*
 * Shows a non-cancelable, centered, full-width dialog listing skins, previews each tapped skin on
 * the focus screen and offers two exits. The confirm button restores the activity's lastSkinId.
 * The watch-video button opens a reward video screen whose result returns to the activity under
 * request code 101. All three handlers reach the activity by casting listener to
 * FocusSkinSelectListener, so listener must be that type, and the buttons also need it set before
 * they are tapped.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ad.RewardVideoActivity;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.app.focus.FocusModeActivity.FocusSkinSelectListener;
import com.lb.timecountdown.base.dialog.AppDialog;

import lib.app.core.base.adapter.OnItemSelectListener;
import app.label.ui.SkinSelectAdapter;
import app.label.model.ChangeSkinDataBean;

public class ChangeSkinSelectDialog extends AppDialog implements OnItemSelectListener {

    public interface SkinSelectListener {
        void onCancel();

        void onItemSelected(ChangeSkinDataBean dataBean);

        void onConfirm();
    }

    public final RecyclerView recyclerView;
    public final SkinSelectAdapter adapter;
    public ChangeSkinSelectDialog.SkinSelectListener listener;
    public TextView confirmButton;
    public TextView watchVideoButton;

    public ChangeSkinSelectDialog(Context context, String skinId) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_custom_skin);
        // The back key and outside touches do not close it, so only the two buttons call dismiss.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new SkinSelectAdapter(context);
        TextView subtitle = findViewById(R.id.text_sub_title);
        // The skinId argument is shown as the subtitle text.
        subtitle.setText(skinId);
        watchVideoButton = findViewById(R.id.btn_watch_video);
        confirmButton = findViewById(R.id.btn_confirm);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = this;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // skinId is assigned lastSkinId before applySkin runs, so the preview recorded by
                // onSkinSelected is dropped.
                FocusModeActivity activity = ((FocusSkinSelectListener) listener).activity;
                // 恢复为上次的皮肤
                activity.applySkin(activity.skinId = activity.lastSkinId);
            }
        });
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                FocusSkinSelectListener skinListener = (FocusSkinSelectListener) listener;
                // startActivityForResult is called on the activity, not the dialog, so the result
                // is delivered to that activity with request code 101.
                skinListener.activity.startActivityForResult(new Intent(skinListener.activity, RewardVideoActivity.class).putExtra("code_id", "REWARD_VIDEO_CODE_ID"), 101);
            }
        });
    }

    @Override
    public void onSkinSelected(Object data, int position) {
        // Each tap overwrites the activity's skinId, so after several taps only the last one is
        // kept until confirm resets it.
        ChangeSkinDataBean skin = (ChangeSkinDataBean) data;
        if (listener != null) {
            FocusSkinSelectListener skinListener = (FocusSkinSelectListener) listener;
            //预览
            FocusModeActivity.applySkinFor(skinListener.activity, skin.id);
            //记录
            skinListener.activity.skinId = skin.id;
            skinListener.dialog.adapter.setSelectedId(skin.id);
        }
    }
}
