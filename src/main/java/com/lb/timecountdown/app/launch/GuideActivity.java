/*
 * Shows a three-page swipeable guide and leaves for the main screen when the finish image on the
 * last page is tapped. initViews inflates the pages once and hands that list to an inline
 * PagerAdapter, which adds and removes those same View objects instead of creating new ones.
 * Clicks are routed by integer tags on views: tag 3 ends the guide and any other tag selects that
 * page index.
 */
package com.lb.timecountdown.app.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.R;

import app.databinding.ActivityViewPagerBinding;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    public ActivityViewPagerBinding viewPagerBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPagerBinding = (ActivityViewPagerBinding) dataBinding;
        final List<View> viewList = new ArrayList<>();
        View firstPage = ColorUtils.inflate(R.layout.guide_page_1);
        View secondPage = ColorUtils.inflate(R.layout.guide_page_2);
        View thirdPage = ColorUtils.inflate(R.layout.guide_page_3);
        viewList.add(firstPage);
        viewList.add(secondPage);
        viewList.add(thirdPage);

        ImageView imageView = thirdPage.findViewById(R.id.iv_finish);
        // Tag 3 is the value onClick treats as "finish the guide", not a page index, since the
        // pager's indices here run from 0 to 2.
        imageView.setTag(3);
        imageView.setOnClickListener(this);

        viewPagerBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are reused from viewList, so a view must be detached by destroyItem before
                // it is added again, because addView throws for a child that already has a parent.
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the tag, so any view given this listener needs an Integer tag.
        int index = (int) v.getTag();
        if (index == 3) {
            startActivityTo(MainActivity.class);
            finish();
        } else {
            viewPagerBinding.viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
