/*
 * Handles the result of the batch upload of focus records. On success it deletes all local focus
 * items and then reloads the list screen; on failure it keeps the local items and only reloads.
 */
package focus.timer.list;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.app.focus.count.FocusModeListActivity;
import com.lb.timecountdown.db.dao.FocusDao;
import app.net.request.BaseObserver;

public class FocusBatchUploadCallback extends BaseObserver<String> {
    public final FocusModeListActivity activity;

    public FocusBatchUploadCallback(FocusModeListActivity focusModeListActivity, Context context) {
        super(context);
        this.activity = focusModeListActivity;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", "批量上传 专注记录 失败");
        FocusModeListActivity.reload(this.activity);
    }

    @Override
    public void onSuccess(String data) {
        Log.d("SWH_PRACRICE", "批量上传 专注记录 成功");
        // Local records are removed only after the server confirms the upload, so a failed upload
        // loses nothing.
        FocusDao.delAllFocusItem();
        FocusModeListActivity.reload(this.activity);
    }
}
