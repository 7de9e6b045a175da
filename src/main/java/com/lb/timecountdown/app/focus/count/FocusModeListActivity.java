/*
 * Shows the user's focus records one page at a time. loadData first gathers locally unsynced
 * records and uploads them in one batch; it loads the page directly only when there is nothing to
 * upload, and otherwise leaves that to the upload callback, which is built with this activity.
 * loadPage fetches the page, replaces the list adapter's items, rebuilds the page-number strip
 * when the server total outgrows pageCount, and scrolls that strip toward the selected number.
 * Previous, next and tapped page numbers all go through goToPage, which checks the target against
 * 1 and pageCount before loading.
 */
package com.lb.timecountdown.app.focus.count;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AdSdkHelper;
import app.databinding.FocusModeListBinding;
import focus.timer.adapter.FocusPageAdapter;
import focus.timer.adapter.FocusItemAdapter;
import focus.timer.list.FocusBatchUploadCallback;
import focus.timer.list.FocusListPagerActions;
import focus.timer.list.FocusListViewModel;
import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import app.ui.binding.ItemBinder;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.bean.BaseListBean;
import com.lb.timecountdown.bean.request.BaseListRequest;
import com.lb.timecountdown.bean.request.PageRequest;
import com.lb.timecountdown.db.dao.FocusDao;
import com.lb.timecountdown.db.entity.FocusItem;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import core.util.AppUtils;

/**
 * 专注记录
 */
public class FocusModeListActivity extends TimeBaseActivity implements FocusListPagerActions,
                                                                                ItemBinder {

    public FocusModeListBinding binding;
    public FocusItemAdapter listAdapter;
    public FocusPageAdapter pageAdapter;
    /**
     * Records of the last fetched page; cleared and refilled on each successful load, then copied
     * into listAdapter.
     */
    public List<FocusItem> focusItems;
    /**
     * Records per page, and also the divisor used to derive pageCount from the server total.
     */
    public int pageSize = 10;
    /**
     * One-based number of the page shown; reset to 1 by loadData and otherwise changed only by
     * goToPage.
     */
    public int currentPage;
    public List<Integer> pageNumbers;
    /**
     * Pages known so far; it stays 0 until a load succeeds, so until then goToPage rejects every
     * page as past the last one.
     */
    public long pageCount = 0;

    @Override
    public void loadData() {
        // Every call starts with fresh lists and page 1.
        focusItems = new ArrayList<>();
        pageNumbers = new ArrayList<>();
        currentPage = 1;

        // Records with operate equal to 1 have their id cleared before sending, so the server
        // receives them without a local id.
        List<FocusItem> focuses = FocusDao.getBySync_operate();
        for (FocusItem f : focuses){
            if (f.getOperate() == 1){
                f.setId(null);
            }
        }
        Log.d("SWH_PRACRICE","需要 专注记录 上传数据：" + AppUtils.toJson(focuses));
        // The upload callback gets this activity both as its context and as its target.
        if (focuses.size() > 0){
            FocusBatchUploadCallback callback = new FocusBatchUploadCallback(this, this);
            ApiClient.getTokenService().batchSetCountDownFocus(new BaseListRequest<FocusItem>(focuses))
                    .compose(upstream -> AppUtils.applySchedulers(this, upstream))
                    .subscribe(callback);
        }else {
            loadPage();
        }
    }

    @Override
    public void initViews(Bundle savingState) {
        // dataBinding is inflated by the base class from getLayoutId's layout; the cast succeeds
        // only if that layout yields a FocusModeListBinding.
        binding = (FocusModeListBinding) super.dataBinding;

        adjustStatusBarMargin(binding.pagerActionsPlaceholder);

        FocusListViewModel viewModel = new FocusListViewModel();
        viewModel.shareVisible.set(true);
        viewModel.title.set("专注记录");
        binding.setViewModel(viewModel);
        binding.setPagerActions(this);

        listAdapter = new FocusItemAdapter(this);
        binding.listRecycler.setAdapter(listAdapter);
        // The page strip starts with page 1 selected, and this activity is its listener.
        pageAdapter = new FocusPageAdapter(this, 1);
        binding.pageRecycler.setAdapter(pageAdapter);
        pageAdapter.listener = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_mode_list;
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void rightClick(View view) {
        shareWithListener("focus_record_share_num", null);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void previousPage(View view) {
        goToPage(currentPage - 1);
    }

    @Override
    public void nextPage(View view) {
        goToPage(currentPage + 1);
    }

    /**
     * Out-of-range targets only show a toast and leave currentPage alone; with pageCount 3,
     * nextPage from page 3 asks for 4 and gets the last-page toast.
     */
    public final void goToPage(int page){
        if (page < 1) {
            AdSdkHelper.showToast(this, "已到达首页");
            return;
        }
        if (page > pageCount) {
            AdSdkHelper.showToast(this, "已到达最后一页");
            return;
        }

        // currentPage changes before the request, so after a failed load it still holds the new
        // page.
        currentPage = page;
        loadPage();
    }

    public final void loadPage() {
        // The scheduler transform needs context to be an RxAppCompatActivity, or the cast fails.
        ApiClient.getTokenService().getCountDownFocusList(new PageRequest(currentPage, pageSize))
                .compose(upstream -> AppUtils.applySchedulers((RxAppCompatActivity) context, upstream))
                .subscribe(new AuthObserver<BaseListBean<FocusItem>>(context) {
                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // On failure the list and the page strip keep what they showed before.
                        AdSdkHelper.showToast(FocusModeListActivity.this.context, "获取数据失败");
                    }

                    @Override
                    public void onSuccess(BaseListBean<FocusItem> data) {
                        focusItems.clear();
                        focusItems.addAll(data.getList());
                        // The strip is rebuilt only when the total exceeds pageCount times
                        // pageSize, so it can grow but never shrink; a total of 23 with pageSize
                        // 10 gives 23 / 10 = 2, plus 1 for the remainder 3, so pages 1, 2, 3.
                        if (pageCount * pageSize < data.getTotal()){
                            pageCount = data.getTotal() / pageSize;
                            if (data.getTotal() % pageSize > 0){
                                pageCount += 1;
                            }
                            pageNumbers.clear();
                            for (int i = 1;i <= pageCount;i++){
                                pageNumbers.add(i);
                            }
                            pageAdapter.items.clear();
                            pageAdapter.items.addAll(pageNumbers);
                            pageAdapter.refresh();
                        }

                        // The page strip shows only when there is more than one page.
                        binding.viewModel.pagerVisible.set(pageCount > 1);

                        listAdapter.items.clear();
                        listAdapter.items.addAll(focusItems);
                        listAdapter.refresh();

                        // selectedIndex, read just below, reflects the page marked here.
                        pageAdapter.setSelectedValue(currentPage);

                        RecyclerView recyclerView = binding.pageRecycler;
                        int position = pageAdapter.selectedIndex;
                        // Adapter positions of the first visible child and of the last visible
                        // child minus one.
                        int firstItem = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                        int lastItem = recyclerView.getChildAdapterPosition(
                                recyclerView.getChildAt(recyclerView.getChildCount() - 1)) - 1;
                        Log.d("SWH_PRACRICE","position :"+ position + " firstItem:" + firstItem + " lastItem:" + lastItem);
                        if(position < firstItem){
                            recyclerView.smoothScrollToPosition(position);
                        }else if(position == firstItem){
                            int left = recyclerView.getChildAt(0).getLeft() - recyclerView.getChildAt(0).getWidth();
                            Log.d("SWH_PRACRICE","移动 距离Left："+left);
                            recyclerView.smoothScrollBy(left,0);
                        }else if(position >= lastItem){
                            int distance = position - (lastItem-firstItem-1) - firstItem;
                            if (distance >= 0 && distance < recyclerView.getChildCount()){
                                recyclerView.smoothScrollBy(recyclerView.getChildAt(distance).getLeft(),0);
                            }
                        }

                    }
                });
    }

    @Override
    public void bind(Object data, int position) {
        // Page-strip items are Integer page numbers, and the cast fails for any other type.
        Integer value = (Integer) data;
        goToPage(value);
    }

    @Override
    public void executePendingBindings() {
        // All three views are hidden before the bindings flush; hideLoading sets the same three
        // back to visible.
        binding.viewModel.pagerVisible.set(false);
        binding.viewModel.progressVisible.set(false);
        binding.viewModel.shareVisible.set(false);
        super.dataBinding.executePendingBindings();
    }

    @Override
    public void hideLoading() {
        binding.viewModel.pagerVisible.set(true);
        binding.viewModel.progressVisible.set(true);
        binding.viewModel.shareVisible.set(true);
        dismissLoading();
    }

    /**
     * Called after the batch upload of unsynced records, whatever its outcome: loads the page.
     */
    public static void reload(FocusModeListActivity activity) {
        activity.loadPage();
    }
}
