/*
 * As a NextStep, next() fetches every page of events from the server and merges them into the
 * first page's list. It then replaces the stored events with that list and reports the result
 * through syncCallback. clear(true) follows a finished save, and clear(false) follows an empty
 * reply or a failed request. The shared static EventSyncHelper.syncing flag is set false on the
 * success, empty, failure and logout paths.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.util.Log;

import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.bean.BaseListBean;
import com.lb.timecountdown.bean.request.PageRequest;
import com.lb.timecountdown.db.entity.EventItem;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import app.util.AdSdkHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import core.util.AppUtils;

public final class SyncDbAction implements EventSyncHelper.NextStep {
    public final RxAppCompatActivity activity;
    public final boolean showProgress;
    public final ClearCallback syncCallback;

    public SyncDbAction(RxAppCompatActivity activity, boolean showProgress, ClearCallback syncCallback) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.syncCallback = syncCallback;

    }

    @Override
    public void next() {
        // The page chain below feeds this observer one merged reply. With a total of 100, (100 -
        // 1) / 40 = 2, so pages 2 and 3 are fetched in order and appended to page 1's list. With a
        // total of 40 the count is 0 and no further request is made. A first page with null data
        // or a null list is passed on as it is.
        AuthObserver authObserver = new AuthObserver<BaseListBean<EventItem>>(activity, showProgress) {

            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(BaseListBean<EventItem> list) {
                // A reply with no data skips the save, so the stored events stay as they were.
                if (list == null || list.getList() == null) {
                    Log.i("HttpSyncDbHelper", "同步服务器事件数据库 返回 为null");
                    AdSdkHelper.showToast(activity, "暂无数据");
                    EventSyncHelper.syncing = false;
                    syncCallback.clear(false);
                    return;
                }

                // Runs the save through applySchedulers like the fetch; the flag and the callback
                // change only after the save emits.
                Observable
                        .create(new SaveEventListTask(this, list))
                        .compose((ObservableTransformer<Object, Object>) upstream -> AppUtils.applySchedulers(activity, upstream))
                        .subscribe((Consumer<Object>) result -> {
                            // syncing is already false by the time syncCallback runs.
                            EventSyncHelper.syncing = false;
                            syncCallback.clear(true);

                            // activity must be a BaseActivity. A failed cast here is caught, and
                            // the sync is still reported done, since the data is already saved.
                            try {
                                (((BaseActivity)activity)).dismissLoading();
                                Log.i("HttpSyncDbHelper", "同步服务器事件数据库 成功");
                                AdSdkHelper.showToast(activity, "事件列表已同步");
                            } catch (Exception e) {
                                Log.i("HttpSyncDbHelper", "同步服务器事件数据库 hideLoadingDialog失败");
                                AdSdkHelper.showToast(activity, "事件列表已同步");
                            }
                        });
            }


            @Override
            public void onFailure(Throwable t, String msg) {
                Log.i("HttpSyncDbHelper", "同步服务器事件数据库失败");
                AdSdkHelper.showToast(activity, "同步失败,请检查网络或稍后再试");
                // Ends the flow like the empty case: nothing is saved, the flag is reset and
                // syncCallback gets false, with the loading view dismissed as well.
                EventSyncHelper.syncing = false;
                (((BaseActivity)activity)).dismissLoading();
                syncCallback.clear(false);
            }

            @Override
            public void logout() {
                // Logout also ends the flow, so the flag is reset before AuthObserver's own logout
                // handling runs.
                EventSyncHelper.syncing = false;
                super.logout();
            }
        };

        // Page 1 holds 40 items; the later pages that the server's total counts are fetched and
        // added to it, so every event is saved.
        ApiClient.getTokenService()
                .getCountDownList(new PageRequest(1, 40))
                .concatMap(first -> first.getData() == null || first.getData().getList() == null ? Observable.just(first)
                        : Observable.range(2, (first.getData().getTotal() - 1) / 40)
                        .concatMap(page -> ApiClient.getTokenService().getCountDownList(new PageRequest(page, 40)))
                        .reduce(first, (all, next) -> { all.getData().getList().addAll(next.getData().getList()); return all; })
                        .toObservable())
                .compose((ObservableTransformer<Object, Object>) upstream -> AppUtils.applySchedulers(activity, upstream))
                .subscribe(authObserver);
    }
}
