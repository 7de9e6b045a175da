/*
 * Declares the view references and the two variables, actions and model, that the focus-mode
 * screen reaches through its binding. The constructor receives the views already located in the
 * inflated layout and keeps each in a final field, so callers use these fields instead of looking
 * views up by id. The abstract setters are the only way to hand the screen its data; a concrete
 * subclass supplies what they do with it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.ui.CircleSeekBar;

import focus.timer.FocusTimerActions;
import focus.timer.FocusTimerViewModel;

/**
 * Caller side of the binding of activity_focus_mode (FocusModeActivity). Views in constructor
 * order; the impl is ActivityFocusModeBinding.
 */
public abstract class FocusModeBinding extends ViewDataBinding {
    public final View focusRoot;
    public final View titleBar;
    public final FrameLayout adContainer;
    public final View planBackground;
    public final CircleSeekBar circleSeekBar;
    public final View pauseView;
    public final TextView cancelText;
    public final View dividerLine;
    public final ImageView depthIcon;
    public final TextView depthText;
    public final ImageView lightIcon;
    public final TextView lightText;
    public final ImageView playIcon;
    public final TextView playText;
    public final ImageView bgmIcon;
    public final TextView bgmText;
    public final ImageView stopIcon;
    public final TextView stopText;
    /**
     * The last values given to the setters.
     */
    public FocusTimerActions actions;
    public FocusTimerViewModel model;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged, and
     * localFieldCount sizes the base class's table of observed fields. The views must come in
     * exactly this order: many parameters share a type (View, TextView, ImageView), so swapping
     * two would still compile but wire the wrong widget.
     */
    public FocusModeBinding(Object bindingComponent, View root, int localFieldCount
            , View focusRoot, View titleBar, FrameLayout adContainer, View planBackground
            , CircleSeekBar circleSeekBar, View pauseView, TextView cancelText, View dividerLine
            , ImageView depthIcon, TextView depthText, ImageView lightIcon, TextView lightText
            , ImageView playIcon, TextView playText, ImageView bgmIcon, TextView bgmText
            , ImageView stopIcon, TextView stopText) {
        super(bindingComponent, root, localFieldCount);
        this.focusRoot = focusRoot;
        this.titleBar = titleBar;
        this.adContainer = adContainer;
        this.planBackground = planBackground;
        this.circleSeekBar = circleSeekBar;
        this.pauseView = pauseView;
        this.cancelText = cancelText;
        this.dividerLine = dividerLine;
        this.depthIcon = depthIcon;
        this.depthText = depthText;
        this.lightIcon = lightIcon;
        this.lightText = lightText;
        this.playIcon = playIcon;
        this.playText = playText;
        this.bgmIcon = bgmIcon;
        this.bgmText = bgmText;
        this.stopIcon = stopIcon;
        this.stopText = stopText;
    }

    public abstract void setActions(@Nullable FocusTimerActions actions);

    /**
     * Accepts null as well; the concrete binding decides which views react to the model.
     */
    public abstract void setModel(@Nullable FocusTimerViewModel model);
}
