/*
 * Runs the app's home screen: a list of countdown events read from the local database, a side
 * drawer of navigation entries, and entry points for server sync, the version check,
 * customer-service chat and exit. initViews wires the data binding, the adapter and the EventBus
 * subscription, then posts a status-5 StatusData. eventEntity receives it, runs a server sync and
 * reloads the list through loadEvents. onResume refreshes the drawer header and reloads the list
 * each time the screen returns, and label selection, pull-to-refresh and sync completion all end
 * in that same loadEvents call. Customer-service chat starts in two steps: contactCustomerService
 * opens a permission screen with request code 201, and onActivityResult finishes the session setup
 * when it returns.
 */
package com.lb.timecountdown.app.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.event.details.EventDetailsActivity;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.app.h5.H5Activity;
import com.lb.timecountdown.app.main.set.MainSettingActivity;
import com.lb.timecountdown.app.main.sort.MainSortActivity;
import com.lb.timecountdown.app.user.MeActivity;
import com.lb.timecountdown.app.user.about.AboutActivity;
import com.lb.timecountdown.app.user.login.LoginActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.request.LatestVersionRequest;
import app.sync.EventSyncHelper;
import app.net.request.ApiClient;
import app.databinding.ActivityMainBinding;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.CommonCCDialog;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import app.main.MainActions;
import app.main.MainViewModel;
import app.main.VersionUpdateCallback;
import app.ui.countdown.adapter.EventItemAdapter;
import app.countdown.core.page.label.LabelSelectListener;
import app.event.message.StatusData;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import app.dialog.base.DialogCallback;
import com.lb.timecountdown.service.HomeWatcherReceiver;
import app.ui.binding.ItemBinder;
import app.util.AdSdkHelper;
import app.util.ColorUtils;
import app.ad.express.AdManager;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.MoorUtils;
import com.lb.timecountdown.R;
import com.service.moor.launch.PermissionActivity;
import com.support.chat.MoorInitTask;
import com.support.chat.MoorSession;
import com.support.chat.helper.CustomerServiceHelper;
import com.support.chat.options.ChatOptions;
import com.umeng.analytics.MobclickAgent;

import core.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends TimeBaseActivity implements ItemBinder, MainActions {

    /**
     * Created in initViews with this activity as its listener, so item taps arrive in bind;
     * loadEvents replaces its items list in place.
     */
    public EventItemAdapter eventAdapter;
    public ActivityMainBinding binding;
    /**
     * Static, so it is shared by every instance of this activity; the null checks in onResume and
     * onDestroy allow only one registration while the field is set.
     */
    public static HomeWatcherReceiver homeWatcherReceiver; //用于监听Home键
    /**
     * Time in milliseconds of the last back press that was acted on; onKeyDown compares against it
     * to swallow repeat presses within two seconds.
     */
    public long lastBackPressTime;
    /**
     * Current filter label, refreshed by loadEvents from the stored "mainLabelName" preference;
     * bind uses it to build the details screen title.
     */
    public String labelName;
    /**
     * Built on first use by contactCustomerService and reused afterwards; onActivityResult does
     * nothing while it is still null.
     */
    public CustomerServiceHelper customerServiceHelper;

    @Override
    public int getLayoutId() {
        // main activity layout
        return R.layout.activity_main;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void loadData() {

    }

    /**
     * Static entry point for callbacks that only hold an activity reference, such as the label
     * dialog and sync completion; it just reloads the list.
     */
    public static void refreshFromActivity(MainActivity activity) {
        activity.loadEvents();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // dataBinding comes from the base class for the layout named in getLayoutId, so this cast
        // must match that layout's generated binding type.
        binding = (ActivityMainBinding) dataBinding;
        adjustStatusBarMargin(binding.overlayView);
        adjustStatusBarMargin(binding.dividerView);

        // With this activity as presenter, click handlers in the layout reach the MainActions
        // methods below.
        binding.setPresenter(this);

        AdSdkHelper.putValue(this, "main_time_to_splash", 0L);
        AdSdkHelper.putValue(this, "switch_open_main_ad", false);

        // Starts with the right action and progress shown; executePendingBindings and hideLoading
        // later toggle rightVisible together with enabled and backVisible.
        MainViewModel viewModel = new MainViewModel();
        viewModel.rightVisible.set(true);
        viewModel.progressVisible.set(true);
        binding.setViewModel(viewModel);

        eventAdapter = new EventItemAdapter(this);
        eventAdapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(eventAdapter);

        //注册事件监听
        EventBus.getDefault().register(this);

        AdManager.getInstance().loadBannerAd(this, "YOUR_BANNER_AD_CODE_ID", 600, 180, binding.container);

        //从服务器同步一下数据
        StatusData statusData = new StatusData(5, true);
        // Posted only after the register call above, so this activity's own eventEntity receives
        // it; status 5 is the only value eventEntity acts on.
        EventBus.getDefault().post(statusData);

        //设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once; the refresh itself goes through the same status-5 sync
            // path, and the list changes when that sync's callback reloads it.
            binding.refreshLayout.setRefreshing(false);
            StatusData status = new StatusData(5, true);
            EventBus.getDefault().post(status);
        });

        //返回当前最新的APP版本信息
        VersionUpdateCallback callback = new VersionUpdateCallback(this, this);
        LatestVersionRequest request = new LatestVersionRequest();
        request.channel = "" + AdSdkHelper.getChannel(this);
        // VersionUpdateCallback receives this activity for both constructor arguments and handles
        // the response on the schedulers chosen by AppUtils.applySchedulers.
        ApiClient.getTokenService().getLatestVersion(request)
                .compose(v -> AppUtils.applySchedulers(this, v))
                .subscribe(callback);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * An empty label or "全部" loads every event and titles the screen with the DAO's total count;
     * any other label loads only its group and uses that list's size. For example, label "Work"
     * with 3 matching events gives "Work（3）".
     */
    public final void loadEvents() {
        List<EventItem> list;
        labelName = (String) AdSdkHelper.getValue(IApplication.instance, "mainLabelName", "全部");
        if (TextUtils.isEmpty(labelName) || labelName.equals("全部")) {
            list = EventDao.getAll();
            binding.viewModel.title.set("全部（" + EventDao.getCount() + "）");
        } else {
            list = EventDao.getGroupList(labelName);
            binding.viewModel.title.set(labelName + "（" + list.size() + "）");
        }
        // A null DAO result becomes an empty list, so the clear-and-fill below still empties the
        // screen instead of failing.
        if (list == null) list = new ArrayList<>();
        eventAdapter.items.clear();
        eventAdapter.items.addAll(list);
        eventAdapter.refreshTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down is consumed by returning true, so the default back handling never
        // runs for it here; the user leaves only through the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Presses within 2000 ms of the last handled one are ignored. With presses at t=10000
            // and t=11500, only the first starts the flow; a press at t=12100 starts it again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                // An interstitial ad is requested first; the same exit confirmation dialog follows
                // whether the ad is dismissed or fails to load.
                AdManager.getInstance().loadInteractionAd(this, "YOUR_INTERACTION_AD_CODE_ID", 300, 900, new AdManager.AdCallback() {
                    @Override
                    public void onDismiss() {
                        CommonCCDialog dialog = new CommonCCDialog(MainActivity.this);
                        dialog.binding.viewModel.title.set("是否要退出APP!");
                        dialog.binding.viewModel.messageVisible.set(false);
                        dialog.binding.viewModel.cancelText.set("取消");
                        dialog.binding.viewModel.confirmText.set("确认");
                        dialog.dialogAction = new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Confirming ends the whole process instead of finishing the
                                // activity; cancel leaves the screen as it is.
                                System.exit(0);
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
                        dialog.show();
                    }

                    @Override
                    public void onFail() {
                        CommonCCDialog dialog = new CommonCCDialog(MainActivity.this);
                        dialog.binding.viewModel.title.set("是否要退出APP!");
                        dialog.binding.viewModel.messageVisible.set(false);
                        dialog.binding.viewModel.cancelText.set("取消");
                        dialog.binding.viewModel.confirmText.set("确认");
                        dialog.dialogAction = new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                System.exit(0);
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
                        dialog.show();
                    }
                });
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        LogUtils.e("onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        //注册home键监听
        Log.i("MobclickAgent", "registerHomeKeyReceiver");
        // Registered on the first resume and kept until onDestroy, which clears the field.
        if (homeWatcherReceiver == null) {
            homeWatcherReceiver = new HomeWatcherReceiver();
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeWatcherReceiver, homeFilter);
        }

        //修改颜色
        AppUtils.setViewColor(this, ColorUtils.getThemeColor(), binding.addIcon, true);

        // userType and userInfor come from the base class; the drawer header shows the nickname
        // for a logged-in user and a login prompt otherwise.
        if (userType == User.USER_INFOR) {
            String avatar = userInfor.getAvatar();
            binding.menuBinding.nicknameView.setText(userInfor.getNickname());
        } else {
            binding.menuBinding.nicknameView.setText("立即登录");
        }
        /* 修改头像 */
        String path = (String) AdSdkHelper.getValue(this, "head_path", "");
        boolean loginIn = ((boolean) AdSdkHelper.getValue(this, "is_login", false));
        if (loginIn) {
            if (path.isEmpty()) {
                loadHeadImage(userInfor.getAvatar());
            } else {
                loadHeadImage(path);
            }
        } else {
            loadHeadImage(userInfor != null ? userInfor.getAvatar() : null);
        }

        // The list reloads on every resume, so events changed on other screens show when the user
        // returns.
        loadEvents();
    }

    /**
     * The argument is passed straight to Glide as the model, so it can be a remote avatar URL or
     * the stored head path string.
     */
    public final void loadHeadImage(String url) {
        RequestBuilder<Drawable> builder = Glide.with(this).asDrawable();
        builder = builder.load(url);
        // same image resource as placeholder and error image
        builder
                .placeholder(R.drawable.img_logo_defult)
                .error(R.drawable.img_logo_defult)
                .into(binding.menuBinding.avatarView);
    }

    @Override
    public void onDestroy() {
        //取消home监听
        Log.i("MobclickAgent", "unregisterHomeKeyReceiver");
        // The receiver is unregistered only if one is held, then the static field is cleared so
        // the next onResume registers again.
        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
            homeWatcherReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the permission screen's return with request code 201 and result code 200. A
        // missing "result" extra reads as 0 and counts as success; any other value shows the
        // insufficient-permission toast.
        CustomerServiceHelper helper = customerServiceHelper;
        if (helper != null) {
            if (requestCode == 201 && resultCode == 200 && data != null) {
                if (data.getIntExtra("result", 0) == 0) {
                    Log.d("TAG", "initMoorSdk");
                    MoorSession session = new MoorSession(helper.activity);
                    // The chat SDK's global log switch is copied from the helper each time a
                    // session starts.
                    if (helper.logEnabled) {
                        LogUtils.sLogSwitch = true;
                    } else {
                        LogUtils.sLogSwitch = false;
                    }
                    String appKey = helper.appKey;
                    String nickname = helper.nickname;
                    String userNo = helper.userNo;
                    session.appKey = appKey;
                    session.nickname = nickname;
                    session.userNo = userNo;
                    // Without a network connection only a toast is shown and no session starts;
                    // otherwise the loading dialog opens before MoorInitTask starts, so it covers
                    // the initialisation.
                    if (!MoorUtils.isNetWorkConnected(session.context)) {
                        Toast.makeText(session.context, R.string.notnetwork, Toast.LENGTH_SHORT).show();
                    } else {
                        session.loadingDialog.show(session.activity.getFragmentManager(), "");
                        new MoorInitTask(session).start();
                    }
                } else {
                    Toast.makeText(helper.activity, "权限不足！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Hides and disables the toolbar controls and flushes the binding at once; hideLoading sets
     * the same three flags back to true and dismisses the loading indicator.
     */
    @Override
    public void executePendingBindings() {
        binding.viewModel.rightVisible.set(false);
        binding.viewModel.enabled.set(false);
        binding.viewModel.backVisible.set(false);
        binding.executePendingBindings();
    }

    @Override
    public void hideLoading() {
        binding.viewModel.rightVisible.set(true);
        binding.viewModel.enabled.set(true);
        binding.viewModel.backVisible.set(true);
        dismissLoading();
    }

    @Override
    public void bind(Object item, int i) {
        // The adapter calls this with the tapped item and its position i. Under label "Work", i=2
        // in a list of 7 gives the title "Work（3/7）"; the event itself travels as JSON.
        EventItem eventItem = (EventItem) item;
        Intent intent = new Intent(this, EventDetailsActivity.class);
        String title = labelName;
        if (eventAdapter != null) {
            title = labelName + "（" + (i + 1) + "/" + eventAdapter.getItemCount() + "）";
        }
        intent.putExtra("title", title);
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        startActivity(intent);
    }

    @Override
    public void attentive(View view) {
        MobclickAgent.onEvent(this, "mian_focus_num");
        startActivityTo(FocusModeActivity.class);
    }

    @Override
    public void outAct(View view) {
        DrawerLayout drawer = binding.drawerLayout;
        View drawerView = binding.leftLayout;
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity START");
        }
        drawer.openDrawer(drawerView, true);
    }

    @Override
    public void titleClick(View view) {
        // The dialog opens with the current label. A choice is saved to the preference first and
        // then read back by the reload, so these two steps must stay in this order.
        LabelListViewSelectDialog dialog = new LabelListViewSelectDialog(this, labelName);
        dialog.listener = new LabelSelectListener(context) {
            @Override
            public void onLabelSelected(EventLabel label, LabelListViewSelectDialog dialog) {
                AdSdkHelper.putValue(IApplication.instance, "mainLabelName", label.getName());
                refreshFromActivity(MainActivity.this);
            }
        };
        dialog.show();
    }

    @Override
    public void sort(View view) {
        startActivityTo(MainSortActivity.class);
        // Drawer entries start their screen first and then close the drawer, so it is shut when
        // the user comes back.
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void share(View view) {
        shareWithListener("main_share_num", null);
    }

    @Override
    public void rightClick(View view) {
        long eventCount = EventDao.getCount();
        // Guests may create up to 5 events and are sent to login at 5 or more; logged-in users are
        // capped at 40. A guest with 4 events proceeds, and a logged-in user with 40 sees the
        // limit dialog.
        if (userType != User.USER_INFOR && eventCount >= 5) {
            startActivityTo(LoginActivity.class);
            return;
        }
        Log.d("SWH_PRACRICE", "已创建事件个数：" + eventCount);
        if (eventCount >= 40) {
            showCommonDialog(true, "提示", true, "当前最多可创建40个事件，请整理删除后再试", true, "取消", false, null, null);
            return;
        }
        startActivityTo(EventSettingActivity.class);
    }

    @Override
    public void instructions(View view) {
        H5Activity.launch(this, 1);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void contactCustomerService(View view) {
        IApplication application = IApplication.instance;
        // With no application user, or a user of type USER_NULL, the login screen opens instead of
        // the chat.
        if ((application.user != null ? application.user.getType() : User.USER_NULL) == User.USER_NULL) {
            startActivityTo(LoginActivity.class);
            return;
        }
        // The helper is built once from the current user's nickname and user number; its activity
        // and the package name are set again on every call before the permission screen opens.
        if (customerServiceHelper == null) {
            UserInfor userInfor = IApplication.instance.getUserInfor();
            ChatOptions options = new ChatOptions();
            options.logEnabled = false;
            CustomerServiceHelper.Builder builder = new CustomerServiceHelper.Builder();
            builder.appKey = "YOUR_MOOR_ACCESS_ID";
            builder.nickname = userInfor.getNickname();
            builder.userNo = userInfor.getUser_no();
            builder.options = options;
            customerServiceHelper = new CustomerServiceHelper(builder, null);
        }
        customerServiceHelper.activity = this;
        CustomerServiceHelper.packageName = getPackageName();
        Intent intent = new Intent(this, PermissionActivity.class);
        // Request code 201 is the value onActivityResult checks to resume the chat setup.
        startActivityForResult(intent, 201);
    }

    @Override
    public void mainBg(View view) {
        MobclickAgent.onEvent(this, "main_bg_num");
        startActivityTo(MainSettingActivity.class);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void toProblemFeedback(View view) {
        H5Activity.launch(this, 2);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void about(View view) {
        startActivityTo(AboutActivity.class);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void more(View view) {
        // Logged-in users open their profile screen and everyone else goes to login; the drawer
        // closes in both cases.
        if (userType == User.USER_INFOR) {
            startActivityTo(MeActivity.class);
        } else {
            startActivityTo(LoginActivity.class);
        }
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void terms(View view) {
        H5Activity.launch(this, 4);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void privacy(View view) {
        H5Activity.launch(this, 3);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(StatusData status) {
        // Runs on the main thread; a null event or any status other than 5 is ignored.
        if (null == status
                // 从服务端同步数据
                || status.status != 5) {
            return;
        }
        Log.d("SWH_PRACRICE", "MainEventBus 同步数据... ");
        // The posted flag goes to EventSyncHelper.sync unchanged; the flag passed to the
        // completion callback is only logged, and the list reloads whatever its value.
        EventSyncHelper.sync(this, status.flag, flag -> {
            Log.d("SWH_PRACRICE", "MainEventBus 同步数据... " + flag);
            // 同步完数据又继续查询一次数据
            refreshFromActivity(MainActivity.this);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent eventBusEntity) {
        // Only events with flag set and type 1 have an effect: they refresh the adapter's times
        // without reading the database again.
        if (!eventBusEntity.flag) {
            return;
        }
        if (eventBusEntity.type == 1) {
            eventAdapter.refreshTime();
        }
    }
}
