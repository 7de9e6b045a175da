/*
 * Screen for creating or editing one countdown event. It loads an EventItem from intent JSON or
 * builds a default one, then lets the user change the label, reminder, display unit, date, loop
 * type and background through dialogs and a child screen, writing each choice into eventItem.
 * Saving follows a fixed chain: permission check (checkPermissionsAndSave), title check and
 * interstitial ad (showAdThenSave), comparison with the snapshot originalEventItem (applyAndSave),
 * then upload (saveEventToServer). A failed upload falls back to the task run by syncEventData,
 * which ends in onSaveSuccess. Leaving compares against the same snapshot to decide whether to
 * prompt, and the shared flags isSaved and isSaving skip that prompt after a save and block a
 * second concurrent upload.
 */
package com.lb.timecountdown.app.event.set;

import core.util.AppUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.XXPermissions;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.ad.FullScreenVideoActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.EventBean;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.AddEventDialog;
import com.lb.timecountdown.dialog.CommonCCDialog;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import com.lb.timecountdown.dialog.NormalListViewSelectDialog;
import com.lb.timecountdown.dialog.TimeWarnDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.config.BgPresets;
import app.databinding.EventSettingBinding;
import app.dialog.base.DialogCallback;
import app.label.model.CommonDataBean;
import app.event.set.callback.EventPageState;
import app.event.set.callback.EventSettingActions;
import app.event.set.callback.EventSettingBinder;
import app.event.set.callback.EventSettingDateCallback;
import app.event.set.callback.EventSettingItemCallback;
import app.event.set.callback.EventSettingPermissionCallback;
import app.event.set.callback.EventSettingRadioListener;
import app.event.set.callback.EventSettingSaveTask;
import lib.countdown.app.event.set.callback.EventSettingTextWatcher;
import app.event.set.callback.EventSettingTouchListener;
import app.event.message.StatusData;
import app.sync.EventSyncHelper;
import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import com.lb.timecountdown.app.picker.TimePicker;
import lib.countdown.app.picker.options.TimePickerOptions;
import app.countdown.core.page.label.LabelSelectListener;
import lib.countdown.app.picker.view.TimePickerView;
import app.util.AdSdkHelper;
import app.util.ColorUtils;
import lib.common.app.util.StringUtil;
import app.ad.express.AdManager;

public class EventSettingActivity extends TimeBaseActivity implements EventSettingActions {
    /**
     * Read from the intent's "state" extra in handleIntent; it picks the title text, whether
     * onSaveSuccess returns a result, and whether a failed upload marks the item as a new one.
     */
    public boolean isEditMode;

    /**
     * Once true, exit finishes without comparing the inputs against originalEventItem.
     */
    public boolean isSaved = false;
    public EventItem eventItem;
    /**
     * Baseline for change detection: exit and applyAndSave compare eventItem to it with equals,
     * and it is built only once in handleIntent, so changes brought back from the background
     * screen count as unsaved edits.
     */
    public EventItem originalEventItem;   //修改前的数据
    /**
     * Guard read and set inside the synchronized saveEventToServer so a second save request
     * returns at once instead of uploading twice.
     */
    public volatile boolean isSaving = false;  //是否正在保存中
    public String cateName;
    public EventSettingBinding binding;
    public AddEventDialog desktopTipsDialog;
    public TimePicker timePicker;

    /**
     * Both calendar permissions are requested together and checked together with
     * XXPermissions.isHasPermission, so lacking either one counts as not granted.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * Static entry points that only forward to instance methods, for callers that hold an activity
     * reference.
     */
    public static void startSave(EventSettingActivity activity) {
        activity.showAdThenSave();
    }

    public static void closePage(EventSettingActivity activity) {
        activity.finish();
    }

    public static void confirmSave(EventSettingActivity activity) {
        activity.checkPermissionsAndSave();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_setting;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Order matters here: loadEventItem must run before getCateName, because eventItem is
        // still null until it returns.
        isEditMode = intent.getBooleanExtra("state", false);
        loadEventItem(intent);
        cateName = eventItem.getCateName();
        originalEventItem = new EventItem(eventItem);
    }

    public final void loadEventItem(Intent intent) {
        String itemStr = intent.getStringExtra("event_item_json");
        // An empty or absent extra skips parsing; if parsing yields null, the default item below
        // is built as well.
        if (!TextUtils.isEmpty(itemStr)) {
            eventItem = AppUtils.fromJson(itemStr, EventItem.class);
        }
        // When called again from onActivityResult, eventItem is already set, so a missing extra
        // keeps the current item and the defaults are never rebuilt.
        if (eventItem == null) {
            long createTime = System.currentTimeMillis();
            int defaultColor = ColorUtils.getColor(BgPresets.colorIds[0].intValue());
            eventItem = new EventItem(
                    "", createTime, 0, 0, 1, 1,
                    AdSdkHelper.formatDate(new Date(createTime), true, true,
                            true, true, true),
                    "全部", 0, 1,
                    ColorUtils.getResources().getResourceName(BgPresets.bgIds[1].intValue()),
                    defaultColor, 0, 1, 2);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // dataBinding comes from the base class; actions are bound first so that view clicks reach
        // this activity's EventSettingActions methods.
        binding = (EventSettingBinding) dataBinding;
        binding.setActions(this);

        EventPageState state = new EventPageState();
        state.title.set(isEditMode ? "编辑" : "新增");
        state.saveText.set("保存");
        state.showLabel.set(true);
        state.showTimeFormat.set(true);
        state.cateNameField.set(TextUtils.isEmpty(eventItem.getCateName()) ? "全部" : eventItem.getCateName());
        // getTimeFormat and getWarn_type_index are used directly as array indices, so stored
        // values must lie inside timeFormats and warnTypes or this throws.
        state.timeFormatField.set(BgPresets.timeFormats[eventItem.getTimeFormat()]);
        state.timeNameField.set(eventItem.getTime_name());
        state.warnTypeField.set(BgPresets.warnTypes[eventItem.getWarn_type_index()]);
        binding.setPageState(state);

        // The watcher is attached before setText, so filling in the stored name already passes
        // through it.
        binding.nameInput.addTextChangedListener(new EventSettingTextWatcher(this));
        binding.nameInput.setText(eventItem.getName());
        binding.remarksInput.setText(eventItem.getRemarks());
        binding.loopGroup.setOnCheckedChangeListener(new EventSettingRadioListener(this));

        binding.remarksInput.setOnTouchListener(EventSettingTouchListener.INSTANCE);
        // A full-screen ad activity is started on every view setup, for new and edited events
        // alike.
        startActivity(new Intent(this, FullScreenVideoActivity.class)
                .putExtra("code_id", "YOUR_FULL_SCREEN_AD_CODE_ID"));
    }

    @Override
    public void loadData() {
        int loopType = eventItem.getLoop_type();
        // Loop types 1 to 5 map to the five radio buttons; any other value leaves the group
        // unchecked.
        switch (loopType){
            case 1:
                binding.loopGroup.check(R.id.loop_no);
                break;
            case 2:
                binding.loopGroup.check(R.id.dateSpinnerRepeatDay);
                break;
            case 3:
                binding.loopGroup.check(R.id.dateSpinnerRepeatWeek);
                break;
            case 4:
                binding.loopGroup.check(R.id.dateSpinnerRepeatMonth);
                break;
            case 5:
                binding.loopGroup.check(R.id.dateSpinnerRepeatYear);
                break;
        }
    }

    @Override
    public void outAct(View view) {
        exit();
    }

    @Override
    public void rightClick(View view) {
        checkPermissionsAndSave();
    }

    public static void requestCalendarPermission(EventSettingActivity activity) {
        XXPermissions.with(activity)
                .permission(activity.permissions)
                .request(new EventSettingPermissionCallback(activity));
    }

    public static void requestWriteSettings(EventSettingActivity activity) {
        // 是否有修改系统设置的权限
        boolean need = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Before API 23 the write-settings permission needs no runtime grant, so the save proceeds
        // directly.
        if (need && !Settings.System.canWrite(IApplication.appContext)) {
            String pkgName = activity.getPackageName();
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + pkgName));
            // Request code 11111 is matched in onActivityResult, which continues the save after
            // the settings screen closes.
            activity.startActivityForResult(intent, 11111);
        } else {
            // Already allowed: nothing comes back from the settings screen, so the save goes on here.
            activity.showAdThenSave();
        }
    }

    @Override
    public void groupManage(View view) {
        LabelListViewSelectDialog dialog = new LabelListViewSelectDialog(this, binding.pageState.cateNameField.get());
        dialog.listener = new LabelSelectListener(context) {
            @Override
            public void onLabelSelected(EventLabel item, LabelListViewSelectDialog dg) {
                // Both the label's name and its numeric id are stored on the item, and the page
                // field is updated so the screen shows the new label at once.
                eventItem.setCateName(item.getName());
                eventItem.setCate_type(item.getId().intValue());
                binding.pageState.cateNameField.set(item.getName());
            }
        };
        dialog.show();
    }

    @Override
    public void eventWarn(View view) {
        TimeWarnDialog dialog = new TimeWarnDialog(this);
        final EventItem item = eventItem;
        // The callback writes through the captured item reference, so changes land on the same
        // object that applyAndSave later compares and uploads.
        dialog.listener = new TimeWarnDialog.WarnCallback() {
            @Override
            public void onWarnChanged(int type, int ringtone) {
                item.setWarn_type_index(type);
                item.setWarn_ringtone(ringtone);
                binding.pageState.warnTypeField.set(BgPresets.warnTypes[type]);
            }

            @Override
            public void onRemindSwitched(boolean enabled) {
                item.setWarn_ringtone_state(enabled ? 1 : 0);
            }
        };
        // The dialog is seeded from the item's current type, ringtone and remind state before
        // show, so it opens on the stored choice.
        dialog.selectedRingtoneIndex = item.getWarn_ringtone();
        dialog.selectedTypeIndex = item.getWarn_type_index();
        dialog.optionGroup.check(R.id.option_alert);
        boolean enabled = item.getWarn_ringtone_state() == 1;
        dialog.remindEnabled = enabled;
        dialog.remindSwitch.setChecked(!enabled);
        dialog.show();
    }

    @Override
    public void timeFormat(View view) {
        NormalListViewSelectDialog dialog = new NormalListViewSelectDialog(this, "显示单位");
        List<CommonDataBean> items = new ArrayList<>();
        // The loop starts at 1, so entry 0 of timeFormats is never offered; each entry's id equals
        // its array index, e.g. with four formats the ids are 1, 2 and 3, and onItemSelected can
        // index timeFormats with item.id directly.
        for (int i = 1; i < BgPresets.timeFormats.length; i++) {
            items.add(new CommonDataBean(BgPresets.timeFormats[i], i));
        }
        NormalListViewSelectDialog.OnItemSelectedListener listener = new NormalListViewSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CommonDataBean item) {
                eventItem.setTimeFormat(item.id);
                binding.pageState.timeFormatField.set(BgPresets.timeFormats[item.id]);
            }
        };
        int index = eventItem.getTimeFormat();
        dialog.adapter.items.clear();
        dialog.listener = listener;
        dialog.adapter.items.addAll(items);
        // Marks the stored format as selected; a stored 0 matches none of the offered ids.
        dialog.adapter.setSelectedId(index);
        dialog.show();
    }

    @Override
    public void timeSetting(View view) {
        // The picker is built once and reused; later calls only reset its start date, so options
        // such as the range and listener keep their first values.
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.set(1902, 1, 1);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(2098, 12, 31);
            EventSettingDateCallback timeCallback = new EventSettingDateCallback(this);
            TimePickerOptions options = new TimePickerOptions();
            options.context = this;
            options.timeSelectListener = timeCallback;
            options.startDate = startDate;
            options.minDate = endDate;
            options.maxDate = maxDate;
            EventSettingBinder binder = new EventSettingBinder(this);
            options.layoutResId = R.layout.time_dialog;
            options.layoutListener = binder;
            options.cyclic = true;
            options.visibleItemCount = 5;
            // The six flags switch picker columns on or off; here the first five are shown and the
            // last is hidden.
            options.type = new boolean[]{true, true, true, true, true, false};
            options.isCenterLabel = false;
            options.dividerColor = Color.RED;
            timePicker = new TimePicker(options);
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(eventItem.getTime()));
        // Every opening starts the wheels at the event's stored time rather than at the last
        // choice made in the picker.
        timePicker.pickerOptions.startDate = selectedDate;
        timePicker.applyDate();
        // 对话框模式直接弹出，否则把选择器挂到根布局上显示
        TimePickerView pickerView = timePicker;
        if (pickerView.isDialog()) {
            Dialog pickerDialog = pickerView.dialog;
            if (pickerDialog != null) {
                pickerDialog.show();
            }
        } else if (!pickerView.isShowing()) {
            pickerView.showing = true;
            ViewGroup rootView = pickerView.rootView;
            pickerView.pickerOptions.decorView.addView(rootView);
            if (pickerView.animEnabled) {
                pickerView.contentContainer.startAnimation(pickerView.inAnim);
            }
            pickerView.rootView.requestFocus();
        }
    }

    @Override
    public void exit() {
        // Name and remarks are only copied into eventItem in applyAndSave, so until then they are
        // compared from the text fields directly; any one difference triggers the prompt, and the
        // checks stop at the first one found.
        if (!isSaved) {
            if (!StringUtil.isEqual(binding.nameInput.getText().toString(), originalEventItem.getName())) {
                showSaveConfirmDialog();
                return;
            }
            if (!StringUtil.isEqual(binding.remarksInput.getText().toString(), originalEventItem.getRemarks())) {
                showSaveConfirmDialog();
                return;
            }
            if (!eventItem.equals(originalEventItem)) {
                showSaveConfirmDialog();
                return;
            }
        }
        finish();
    }

    @Override
    public void showDesktopTips(View view) {
        // The dialog is created once and reused; a later call only shows it if it is not already
        // visible.
        if (desktopTipsDialog == null) {
            desktopTipsDialog = new AddEventDialog(this);
            desktopTipsDialog.show();
        } else {
            if (!desktopTipsDialog.isShowing()) {
                desktopTipsDialog.show();
            }
        }
    }

    @Override
    public void inputClear(View view) {
        binding.nameInput.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of bgStyle: the child screen returns the edited item as JSON, and a null intent
        // keeps the current item unchanged.
        if (requestCode == 1001) {
            Log.d("DEV_PRACRICE", "------------------onActivityResult-------------------------------");
            if (data == null) {
                return;
            }
            loadEventItem(data);
        } else if (requestCode == 11111) {
            // Back from the write-settings screen: the save goes on, allowed or not.
            showAdThenSave();
        }
    }

    @Override
    public void bgStyle(View v) {
        // The whole current item is passed as JSON so the background screen edits a copy and
        // returns it under the same extra key.
        Intent intent = new Intent(EventSettingActivity.this, EventUiSettingActivity.class);
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        startActivityForResult(intent, 1001);
    }

    public final void showAdThenSave() {
        // An empty title stops the chain here with a toast, before any ad or upload.
        if (binding.nameInput.getText() == null || binding.nameInput.getText().length() < 1) {
            AdSdkHelper.showToast(context, "标题不能为空！");
            return;
        }
        // Dismissing the ad and failing to load it both continue to applyAndSave, so the ad never
        // blocks the save.
        AdManager.getInstance().loadInteractionAd(this, "YOUR_INTERACTION_AD_CODE_ID", 300, 900, new AdManager.AdCallback() {
            @Override
            public void onDismiss() {
                applyAndSave(EventSettingActivity.this);
            }

            @Override
            public void onFail() {
                applyAndSave(EventSettingActivity.this);
            }
        });
    }

    public final void checkPermissionsAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 both the write-settings permission and the calendar permissions are
            // needed to skip the prompt; below that only the calendar permissions are checked.
            if (!Settings.System.canWrite(IApplication.appContext) || !XXPermissions.isHasPermission(this, permissions)) {
                showPermissionDialog();
            } else {
                logEvent("save ：有系统权限和日历权限");
                showAdThenSave();
            }
        } else {
            if (!XXPermissions.isHasPermission(this, permissions)) {
                showPermissionDialog();
            } else {
                logEvent("save ：有日历权限");
                showAdThenSave();
            }
        }
    }

    public final void showPermissionDialog() {
        CommonCCDialog dialog = new CommonCCDialog(this);
        dialog.binding.viewModel.title.set("提示？");
        dialog.binding.viewModel.message.set("当前未开启系统通知或日历写入权限，\n您将无法收到任何通知与提醒。");
        dialog.binding.viewModel.cancelText.set("不开启");
        dialog.binding.viewModel.confirmText.set("去开启");
        // Confirming starts the calendar permission request; cancelling still saves, only without
        // the permissions.
        dialog.dialogAction = new DialogCallback() {
            @Override
            public void onConfirm() {
                requestCalendarPermission(EventSettingActivity.this);
            }

            @Override
            public void onCancel() {
                showAdThenSave();
            }
        };
        dialog.show();
    }

    public final void showSaveConfirmDialog() {
        // Confirm runs the full save chain, including the permission check; cancel leaves the
        // screen and drops the unsaved edits.
        showCommonDialog(true, "是否保存！",
                false, null,
                true, "取消",
                true, "确认", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        checkPermissionsAndSave();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    public final synchronized void saveEventToServer() {
        if (isSaving) {
            return;
        }
        // The flag is set before the request starts, so a call arriving while this upload is in
        // flight returns at the guard above.
        isSaving = true;
        MobclickAgent.onEvent(this, "event_create_num");
        EventBean bean = new EventBean(eventItem);
        AuthObserver observer = new AuthObserver<EventItem>(this, false) {
            @Override
            public void onSuccess(EventItem response) {
                Log.d("DEV_PRACRICE", "设置同步数据... ");
                // On success the server's returned item is handed to the sync callback rather than
                // the local eventItem.
                EventSyncHelper.syncAll(EventSettingActivity.this, false, new EventSettingItemCallback(EventSettingActivity.this, response));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("DEV_PRACRICE", (isEditMode ? "更新" : "新增") + " 事件同步服务器失败");
                // On failure the item is flagged for a later sync, and a new event also gets
                // operate 1 before the save task runs; edited events keep their operate value.
                eventItem.setSync_operate(true);
                if (!isEditMode) {
                    eventItem.setOperate(1);
                }
                syncEventData(EventSettingActivity.this);
            }
        };
        ApiClient.getTokenService().setCountDown(bean)
                .compose(result -> AppUtils.applySchedulers(this, result))
                .subscribe(observer);
    }

    public static void syncEventData(EventSettingActivity activity) {
        // The save task is wrapped in an Observable and scheduled the same way as the network
        // call, and its Boolean result is passed to onSaveSuccess.
        Observable.create(new EventSettingSaveTask(activity))
                .compose(result -> AppUtils.applySchedulers(activity, result))
                .subscribe((Consumer<Boolean>) result -> activity.onSaveSuccess(result));
    }

    // 备注输入框滚动时不让父布局拦截触摸事件，抬起手指后再交还
    public static boolean onRemarksTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (MotionEvent.ACTION_UP == event.getAction()) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the input box still scrolls and places
        // the cursor as usual.
        return false;
    }

    public static void applyAndSave(EventSettingActivity activity) {
        // The text fields are copied into the item first, so the equals check below also covers
        // name and remarks.
        activity.eventItem.setName(activity.binding.nameInput.getText().toString());
        activity.eventItem.setRemarks(activity.binding.remarksInput.getText().toString());
        // With no change from the snapshot there is nothing to upload, so the screen is marked
        // saved and closed without a request.
        if (activity.eventItem.equals(activity.originalEventItem)) {
            activity.isSaved = true;
            activity.finish();
        } else {
            activity.dismissDialogs();
            activity.saveEventToServer();
        }
    }

    public void onSaveSuccess(Boolean result) throws Exception {
        dismissLoading();
        // Only edit mode returns a result: result code 2002 with the label name and the saved item
        // as JSON; a new event returns none.
        if (isEditMode) {
            Intent intent = new Intent();
            intent.putExtra("title", binding.pageState.cateNameField.get());
            intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
            setResult(2002, intent);
        }
        isSaved = true;
        // A StatusData(5, false) is posted on the default EventBus so subscribers elsewhere can
        // react to the save before this screen finishes.
        StatusData statusData = new StatusData(5, false);
        EventBus.getDefault().post(statusData);
        finish();
    }

}
