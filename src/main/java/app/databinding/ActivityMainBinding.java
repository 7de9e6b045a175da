/*
 * Abstract data-binding holder for the main screen: it keeps typed references to the layout's
 * views and declares two layout variables, a MainActions presenter and a MainViewModel. A concrete
 * subclass supplies the constructor arguments and implements the setters. The included menu layout
 * arrives as its own nested binding and is linked to this one when present.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.MainActions;
import app.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final MenuBinding menuBinding;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView addText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    public MainActions mPresenter;
    public MainViewModel viewModel;

    /**
     * Argument order is positional: each view must be passed in the slot matching its field, since
     * every field is assigned straight from its parameter. _localFieldCount sizes
     * ViewDataBinding's table of observed local fields.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, DrawerLayout drawerLayout, MenuBinding menuBinding
            , ImageView backButton, ImageView menuIcon, ImageView addIcon, ImageView rightIcon
            , LinearLayout leftLayout, LinearLayout rightLayout, RelativeLayout headerLayout
            , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View dividerView
            , View overlayView, TextView hintText, TextView addText, TextView footerText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.menuBinding = menuBinding;
        // setContainedBinding makes the menu binding defer its pending bindings to this one, so
        // both execute in one pass; skipped when the include is absent.
        if (this.menuBinding != null) {
            setContainedBinding(this.menuBinding);
        }
        this.backButton = backButton;
        this.menuIcon = menuIcon;
        this.addIcon = addIcon;
        this.rightIcon = rightIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.hintText = hintText;
        this.addText = addText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    /**
     * In ActivityMainBindingImpl both setters set a dirty bit, so the next executeBindings pass reapplies the
     * dependent views.
     */
    public abstract void setPresenter(@Nullable MainActions presenter);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

}
