/*
 * Collects a name in a text field and passes it to OnRenameListener.onConfirm, closing only when
 * the text is not empty. Cancel calls listener.cancel and closes, and the clear button empties the
 * field. When the title is exactly "创建分类", confirming first shows an interstitial through
 * AdManager. The field is read only once that ad is dismissed or fails, so the name is taken at
 * that moment.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.dialog.AppDialog;

import app.ad.express.AdManager;

public class RenameDialog extends AppDialog implements View.OnClickListener {
    public final EditText nameInput;
    public TextView titleView;
    public OnRenameListener listener;

    public RenameDialog(Context context, String title) {
        super(context, R.style.AppDialogWithBlackBackground);
        setContentView(R.layout.rename_dialog);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
        findViewById(R.id.clear_button).setOnClickListener(this);

        titleView = findViewById(R.id.title);
        titleView.setText(title);

        nameInput = findViewById(R.id.label_name);
        nameInput.setHint("请输入昵称");
        // Outside taps are ignored; cancel is the button that reports to listener.cancel.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.cancel:{
                if(listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            }
            case R.id.done:{

                // 唤醒插屏广告
                if (titleView.getText().toString().equals("创建分类")){
                    // Both callbacks repeat the plain confirm path. Empty text returns with the
                    // dialog still open; otherwise onConfirm runs and the dialog closes.
                    AdManager.getInstance().loadInteractionAd(context, "YOUR_AD_SLOT_ID", 300, 900, new AdManager.AdCallback() {
                        @Override
                        public void onDismiss() {
                            String name = nameInput.getText().toString();
                            if(!TextUtils.isEmpty(name)) {
                                if(listener != null) {
                                    listener.onConfirm(name);
                                }
                            } else {
                                return;
                            }
                            RenameDialog.this.dismiss();
                        }

                        @Override
                        public void onFail() {
                            String name = nameInput.getText().toString();
                            if(!TextUtils.isEmpty(name)) {
                                if(listener != null) {
                                    listener.onConfirm(name);
                                }
                            } else {
                                return;
                            }
                            RenameDialog.this.dismiss();
                        }
                    });
                }else {
                    String name = nameInput.getText().toString();
                    if(!TextUtils.isEmpty(name)) {
                        if(listener != null) {
                            listener.onConfirm(name);
                        }
                    } else {
                        return;
                    }
                    dismiss();
                }
                break;
            }


            case R.id.clear_button:{
                nameInput.setText("");
                break;
            }
        }
    }

    /**
     * onConfirm gets the non-empty entered text; cancel is called only from the cancel button.
     */
    public interface OnRenameListener {
        void onConfirm(String text);
        void cancel();
    }
}
