/*
 * Shows an about page whose toolbar has the app logo as its left icon, a fixed title and a
 * theme-derived title color, with the app name and a fixed version string in the hint text. The
 * left toolbar action closes the screen and the right action does nothing.
 */
package com.lb.timecountdown.app.user.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;

import app.databinding.ActivityAboutBinding;
import app.ui.toolbar.ToolbarActionListener;
import app.ui.toolbar.ToolbarState;
import app.util.ColorUtils;

public class AboutActivity extends TimeBaseActivity implements ToolbarActionListener {

    public ActivityAboutBinding binding;

    @Override
    public void handleIntent(Intent intent) {
        // The only work done with the intent is switching this screen to a dark status-bar font.
        darkStatusBarFont = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (ActivityAboutBinding) dataBinding;
        binding.setClickHandler(this);
        adjustStatusBarMargin(binding.divider);
        ToolbarState state = new ToolbarState();
        state.title.set("关于我们");
        binding.setToolbarState(state);
        binding.toolbarBinding.leftIcon.setImageResource(R.drawable.ic_logo);
        // Reads the color from the theme's titleTextColor attribute rather than a fixed color
        // resource.
        binding.toolbarBinding.titleView.setTextColor(ColorUtils.getAttrColor(R.attr.titleTextColor));
        binding.hintView.setText(getString(R.string.app_name) + "1.2.5");
    }

    @Override
    public void rightClick(View v) {

    }

    @Override
    public void outAct(View v) {
        finish();
    }
}
