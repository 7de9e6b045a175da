/*
 * Shows a centered, full-width dialog where the user turns a reminder on or off and picks one
 * entry from one of two lists, and reports each change through WarnCallback. The radio group
 * chooses the list. buildItems runs inside an RxJava Observable and sets mode to 1 for
 * BgPresets.warnTypes or 2 for the ringtone names. The subscriber then fills the adapter and
 * re-highlights the saved choice. bind takes a chosen entry, stores its id under the current mode
 * and, in mode 2, previews that ringtone through the shared MediaPlayerHelper, which is stopped on
 * toggles and released only in dismiss.
 */
package com.lb.timecountdown.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.dialog.AppDialog;
import io.reactivex.functions.Consumer;

import app.config.BgPresets;
import app.label.model.CommonDataBean;
import app.label.ui.SkinEditAdapter;
import app.player.MediaPlayerHelper;
import app.ui.binding.ItemBinder;
import com.lb.timecountdown.app.util.RingtoneUtils;
import core.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class TimeWarnDialog extends AppDialog implements ItemBinder, MediaPlayerHelper.PlaybackListener {

    public final SkinEditAdapter adapter;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingView;
    public final Switch remindSwitch;
    public final RelativeLayout remindLayout;
    public final RadioGroup optionGroup;

    /**
     * 当前列表类型：1 为提醒类型，2 为铃声
     */
    public int mode = -1;
    /**
     * Holds the inverse of the switch: true while the switch is unchecked, matching the value sent
     * to onRemindSwitched.
     */
    public boolean remindEnabled;
    /**
     * Id of the last item picked while mode is 1; buildItems uses each index as the id, so this is
     * also a position in BgPresets.warnTypes, starting at 0.
     */
    public int selectedTypeIndex;
    /**
     * Id of the last item picked while mode is 2, used as the position passed to
     * RingtoneUtils.getRingtoneUri; starts at 0.
     */
    public int selectedRingtoneIndex;
    public MediaPlayerHelper ringtonePlayer;
    public WarnCallback listener;

    @SuppressLint("CheckResult")
    public TimeWarnDialog(Context context) {
        super(context, R.style.SkinDialog);
        setContentView(R.layout.dialog_edit_skin);

        // 对话框居中显示，宽度填满屏幕
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT width with WRAP_CONTENT height lets the dialog span the screen while its
        // height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        adapter = new SkinEditAdapter(context);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // Registers this dialog as the adapter's item listener; bind casts each value it gets to
        // CommonDataBean.
        adapter.itemClickListener = this;
        loadingView = findViewById(R.id.loading_view);
        remindLayout = findViewById(R.id.reminder_settings_layout);
        remindSwitch = findViewById(R.id.reminder_switch);
        TextView remindText = findViewById(R.id.reminder_text);
        remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // listener (the setting screen) stores the switch as the ringtone state.
            if (listener != null) {
                // Sends the inverse of isChecked: checking the switch reports false and unchecking
                // it reports true.
                listener.onRemindSwitched(!isChecked);
            }

            Log.d("SWH_PRACRICE", "提醒状态：" + isChecked);
            remindEnabled = !isChecked;
            // 停止当前播放
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
            }
            // A checked switch hides the reminder options and shows reminder_setting with the text
            // 不提醒; unchecked swaps both views back and shows 已提醒.
            if (isChecked) {
                remindLayout.setVisibility(View.GONE);
                findViewById(R.id.reminder_setting).setVisibility(View.VISIBLE);
                remindText.setText("不提醒");
            } else {
                remindLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.reminder_setting).setVisibility(View.GONE);
                remindText.setText("已提醒");
            }
        });
        optionGroup = findViewById(R.id.option_group);
        optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Log.d("SWH_PRACRICE", " 切换设置 ");
            // Checking option_ringtone loads list 1 (BgPresets.warnTypes) and re-highlights
            // selectedTypeIndex; option_alert loads list 2 (ringtones) and re-highlights
            // selectedRingtoneIndex.
            if (checkedId == R.id.option_ringtone) {
                // 立即停止正在播放的任何内容，但不释放资源
                if (ringtonePlayer != null) {
                    ringtonePlayer.stop();
                }

                // Empties the adapter and shows the loading view until the subscriber below swaps
                // in the new items.
                adapter.items.clear();
                recyclerView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                Observable.create(new ObservableOnSubscribe<List<CommonDataBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CommonDataBean>> emitter) throws Exception {
                        // buildItems also sets mode, so clicks that reach bind afterwards are
                        // filed under this list.
                        emitter.onNext(buildItems(1));
                        emitter.onComplete();
                    }
                }).compose(upstream -> AppUtils.applySchedulers(context, upstream))
                        .subscribe(new Consumer<List<CommonDataBean>>() {
                            @Override
                            public void accept(List<CommonDataBean> items) throws Exception {
                                Log.d("SWH_PRACRICE", "Observer currentThread :" + Thread.currentThread().getName());
                                recyclerView.setVisibility(View.VISIBLE);
                                loadingView.setVisibility(View.GONE);
                                // Cleared again so the list ends up holding exactly the emitted
                                // items and nothing added before them.
                                adapter.items.clear();
                                adapter.items.addAll(items);
                                //标记已选中
                                adapter.setSelectedId(selectedTypeIndex);
                            }
                        });

            } else if (checkedId == R.id.option_alert) {
                adapter.items.clear();
                recyclerView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                Observable.create(new ObservableOnSubscribe<List<CommonDataBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CommonDataBean>> emitter) throws Exception {
                        // Example: with four ringtones, buildItems(2) sets mode to 2 and yields
                        // ids 0 to 3; a later pick of id 3 stores selectedRingtoneIndex = 3 and
                        // previews RingtoneUtils.getRingtoneUri(3).
                        emitter.onNext(buildItems(2));
                        emitter.onComplete();
                    }
                }).compose(upstream -> AppUtils.applySchedulers(context, upstream))
                        .subscribe(new Consumer<List<CommonDataBean>>() {
                            @Override
                            public void accept(List<CommonDataBean> items) throws Exception {
                                Log.d("SWH_PRACRICE", "Observer currentThread :" + Thread.currentThread().getName());
                                recyclerView.setVisibility(View.VISIBLE);
                                loadingView.setVisibility(View.GONE);
                                adapter.items.clear();
                                adapter.items.addAll(items);
                                //标记已选中
                                adapter.setSelectedId(selectedRingtoneIndex);
                            }
                        });
            }
        });

        // Each preview plays once with no visualizer; this dialog receives the player's callbacks,
        // and since onCompletion does nothing, playback simply ends.
        ringtonePlayer = new MediaPlayerHelper();
        ringtonePlayer.visualizerEnabled = false;
        ringtonePlayer.looping = false;
        ringtonePlayer.listener = this;
    }

    @Override
    public void bind(Object value, int sequence) {
        // The cast requires the adapter to pass CommonDataBean values; sequence is not used.
        CommonDataBean item = ((CommonDataBean) value);
        //标记已选中
        adapter.setSelectedId(item.id);
        // While mode is still -1, before any list has loaded, neither index changes, but the
        // listener below still receives the current pair.
        if (mode == 1) {
            selectedTypeIndex = item.id;
        } else if (mode == 2) {
            selectedRingtoneIndex = item.id;
            if (ringtonePlayer != null) {
                // Stops the current preview, then prepares the new uri with restartOnPrepare set
                // and seekPosition 0 so the ringtone starts from its beginning; playback resumes
                // in onDurationReady.
                ringtonePlayer.stop();

                ringtonePlayer.uri = RingtoneUtils.getRingtoneUri(selectedRingtoneIndex);
                ringtonePlayer.restartOnPrepare = true;
                ringtonePlayer.seekPosition = 0;
                ringtonePlayer.sourceType = 2;
                ringtonePlayer.preparePlayer();
            }
        }
        if (listener != null) {
            // Reports both indices on every pick, not only the one that changed.
            listener.onWarnChanged(selectedTypeIndex, selectedRingtoneIndex);
            // selectedTypeIndex must be a valid index into BgPresets.warnTypes. Its default of 0 needs
            // that array to be non-empty.
        }
    }

    public List<CommonDataBean> buildItems(int type) {
        Log.d("SWH_PRACRICE", "currentThread :" + Thread.currentThread().getName());
        // mode is written before the list is returned, so it already matches the list when the
        // subscriber fills the adapter.
        mode = type;
        List<CommonDataBean> items = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < BgPresets.warnTypes.length; i++) {
                // Each item's id is its position, e.g. warnTypes of length 3 gives ids 0, 1 and 2.
                items.add(new CommonDataBean(BgPresets.warnTypes[i], i));
            }
        } else {
            // Any type other than 1 builds the ringtone list.
            for (int i = 0; i < RingtoneUtils.getRingtones().size(); i++) {
                items.add(new CommonDataBean(RingtoneUtils.getRingtones().get(i), i));
            }
        }
        return items;
    }


    @Override
    public void dismiss() {
        if (ringtonePlayer != null) {
            // Releases the player when the dialog closes; every other path only stops it.
            ringtonePlayer.release();
        }
        super.dismiss();
    }

    @Override
    public void onDurationReady(long durationMs) {
        if (ringtonePlayer != null) {
            // Starts playback once the helper reports a duration, completing the preview begun in
            // bind.
            ringtonePlayer.resume();
        }
    }

    @Override
    public void onCompletion() {
        // 播放完成回调
    }

    @Override
    public void onStatusChanged(int status) {
        // 状态变化回调
    }

    @Override
    public void onProgress(long progress) {
        // 播放进度回调
    }

    /**
     * Receives every selection change from bind and every switch toggle from the constructor's
     * listener.
     */
    public interface WarnCallback {
        void onWarnChanged(int type, int ringtone);

        void onRemindSwitched(boolean enabled);
    }
}
