/*
 * Shows the component style screen as a six-column grid of colour cells filled by
 * ComponentColorAdapter. TimeBaseActivity supplies the layout id and binding; handleIntent keeps
 * the typed binding for initViews, and loadData does nothing.
 */
package com.lb.timecountdown.Component;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import app.adapter.ComponentColorAdapter;
import app.databinding.ActivityComponentStyleBinding;

public class ComponentStyleActivity extends TimeBaseActivity {
    public ActivityComponentStyleBinding binding;

    /**
     * initViews reads binding, so it relies on handleIntent having run first to cast the base
     * binding.
     */
    @Override
    public void handleIntent(Intent intent) {
        binding = (ActivityComponentStyleBinding) this.dataBinding;
    }


    @Override
    public void loadData() {

    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_component_style;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        adjustStatusBarMargin(binding.statusBar);

        // The adapter gets this activity and null as its second argument; this class never
        // supplies or refreshes its data afterwards.
        binding.recyclerView.setAdapter(new ComponentColorAdapter(this, null));
        // Six spans per row, so the adapter's cells wrap onto a new row after every sixth.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

    }

}
