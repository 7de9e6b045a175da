package app.sync;

import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.bean.LabelListBean;
import com.lb.timecountdown.bean.request.BaseListRequest;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import core.util.AppUtils;
import io.reactivex.Observable;

/**
 * Syncs labels and events with the server: upload what is pending (sync_operate, plus the given new
 * records), clear the local copies (LabelClearAction/EventClearAction), fetch the server's lists and
 * store them (LabelSaveStage, SyncDbAction). The callback always hears clear(success).
 */
public class EventSyncHelper {

    /**
     * True while a sync runs; a sync asked for meanwhile answers clear(false) at once.
     */
    public static boolean syncing;

    public interface NextStep {
        void next();
    }

    /**
     * Labels, then events.
     */
    public static void sync(RxAppCompatActivity activity, boolean showProgress, ClearCallback callback) {
        if (start(callback)) {
            NextStep events = uploadEvents(activity, showProgress, null, new SyncDbAction(activity, showProgress, callback), callback);
            uploadLabels(activity, showProgress, null, new LabelSaveStage(activity, showProgress, events, callback), callback).next();
        }
    }

    public static void syncAll(RxAppCompatActivity activity, boolean showProgress, ClearCallback callback) {
        sync(activity, showProgress, callback);
    }

    /**
     * Labels only; the given labels are uploaded as new ones.
     */
    public static void syncLabels(RxAppCompatActivity activity, boolean showProgress, List<EventLabel> labels, ClearCallback callback) {
        if (start(callback)) {
            NextStep done = () -> finish(activity, callback, true);
            uploadLabels(activity, showProgress, labels, new LabelSaveStage(activity, showProgress, done, callback), callback).next();
        }
    }

    /**
     * Events only; the given events are uploaded as new ones.
     */
    public static void syncEvents(RxAppCompatActivity activity, boolean showProgress, List<EventItem> events, ClearCallback callback) {
        if (start(callback)) {
            uploadEvents(activity, showProgress, events, new SyncDbAction(activity, showProgress, callback), callback).next();
        }
    }

    private static boolean start(ClearCallback callback) {
        if (syncing) {
            callback.clear(false);
            return false;
        }
        syncing = true;
        return true;
    }

    static void finish(RxAppCompatActivity activity, ClearCallback callback, boolean success) {
        syncing = false;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
        callback.clear(success);
    }

    /**
     * Records made offline (operate 1) go up without their local id, so the server gives them one.
     */
    static NextStep uploadLabels(RxAppCompatActivity activity, boolean showProgress, List<EventLabel> added, NextStep then, ClearCallback callback) {
        return () -> {
            List<EventLabel> list = new ArrayList<>();
            for (EventLabel label : LabelDao.getBySync_operate()) {
                EventLabel copy = new EventLabel(label);
                if (copy.getOperate() == 1) copy.setId(null);
                list.add(copy);
            }
            if (added != null) list.addAll(added);
            request(activity, ApiClient.getTokenService().batchSetCountDownCate(new BaseListRequest<>(list)),
                    new UploadResult(activity, showProgress, new LabelClearAction(activity, then), callback));
        };
    }

    static NextStep uploadEvents(RxAppCompatActivity activity, boolean showProgress, List<EventItem> added, NextStep then, ClearCallback callback) {
        return () -> {
            List<EventItem> list = new ArrayList<>();
            for (EventItem item : EventDao.getBySync_operate()) {
                EventItem copy = new EventItem(item);
                if (copy.getOperate() == 1) copy.setId(null);
                list.add(copy);
            }
            if (added != null) list.addAll(added);
            request(activity, ApiClient.getTokenService().batchSetCountDown(new BaseListRequest<>(list)),
                    new UploadResult(activity, showProgress, new EventClearAction(activity, then), callback));
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void request(RxAppCompatActivity activity, Observable request, AuthObserver observer) {
        AppUtils.applySchedulers(activity, request).subscribe(observer);
    }

    /**
     * Answer of a batch upload. Accepted: all local copies go. Refused by the server: only the
     * synced ones go, the pending stay for the next time. No answer (offline): the sync stops and
     * nothing is cleared.
     */
    static class UploadResult extends AuthObserver<String> {
        final RxAppCompatActivity activity;
        final ClearCallback clearAction;
        final ClearCallback callback;

        UploadResult(RxAppCompatActivity activity, boolean showProgress, ClearCallback clearAction, ClearCallback callback) {
            super(activity, showProgress);
            this.activity = activity;
            this.clearAction = clearAction;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String data) {
            clearAction.clear(true);
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            if (e == null) {
                clearAction.clear(false);
            } else {
                finish(activity, callback, false);
            }
        }

        @Override
        public void logout() {
            syncing = false;
            super.logout();
        }
    }

    /**
     * Fetches the server's labels and stores them (SaveLabelListTask), then runs the next step.
     */
    public static class LabelSaveStage extends AuthObserver<LabelListBean> implements NextStep {
        final RxAppCompatActivity activity;
        final NextStep then;
        final ClearCallback callback;

        LabelSaveStage(RxAppCompatActivity activity, boolean showProgress, NextStep then, ClearCallback callback) {
            super(activity, showProgress);
            this.activity = activity;
            this.then = then;
            this.callback = callback;
        }

        @Override
        public void next() {
            request(activity, ApiClient.getTokenService().getCountDownCateList(), this);
        }

        @Override
        public void onSuccess(LabelListBean labels) {
            if (labels == null) {
                finish(activity, callback, false);
                return;
            }
            AppUtils.applySchedulers(activity, Observable.create(new SaveLabelListTask(this, labels)))
                    .subscribe(new SyncNextConsumer(then));
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            finish(activity, callback, false);
        }

        @Override
        public void logout() {
            syncing = false;
            super.logout();
        }
    }
}
