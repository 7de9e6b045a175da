/*
 * Gives callers the avatar and nickname views of the drawer menu, stored once by the constructor,
 * and the abstract setters for the menu's presenter and info.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.EmptyInfo;
import app.main.MenuActions;

/**
 * Caller-side binding of activity_main_menu (impl: ActivityMainMenuBinding), the drawer menu of the main screen.
 */
public abstract class MenuBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nicknameView;

    public MenuActions presenter;
    public EmptyInfo info;

    /**
     * avatarView and nicknameView are stored as given; the remaining arguments go straight to
     * ViewDataBinding.
     */
    public MenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                       ImageView avatarView, TextView nicknameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
    }

    public abstract void setPresenter(MenuActions presenter);

    public abstract void setInfo(EmptyInfo info);
}
