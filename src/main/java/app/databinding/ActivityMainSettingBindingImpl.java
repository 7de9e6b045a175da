/*
 * Connects the settings title bar to a WallpaperCallback and a WallpaperListModel. Setters and
 * observable changes set bits in mDirtyFlags and call requestRebind, and executeBindings later
 * takes and clears those bits and updates only the views whose masks match. Each of the model's
 * five observables is registered under its own local id, so a change in one of them refreshes a
 * single view property. The callback reaches only the back icon and the right text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;

import app.ui.setting.wallpaper.WallpaperCallback;
import app.ui.setting.wallpaper.WallpaperListModel;

/**
 * Mapper-side binding of activity_main_setting. Dirty bits: 0x1 title, 0x2 buttonText,
 * 0x4 rightVisible, 0x8 rightEnabled, 0x10 backVisible, 0x20 activity, 0x40 titleModel,
 * 0x80 full rebind.
 */
public class ActivityMainSettingBindingImpl extends ActivityMainSettingBinding {
    /**
     * Maps view ids to slots 4 to 7. Slots 1 to 3 are absent here, so mapBindings fills them from
     * the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rightText;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the full-rebind
     * bit 0x80. Every access locks this, because setters and observable callbacks may run on other
     * threads than executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.bg_image, 5);
        sViewsWithIds.put(R.id.preview_list, 6);
        sViewsWithIds.put(R.id.bg_list, 7);
    }

    public ActivityMainSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at 0, three tagged views at 1 to 3 and four id-mapped
        // views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields of titleModel: title, buttonText, rightVisible, rightEnabled, backVisible
        super(bindingComponent, root, 5
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rightText = (TextView) bindings[3];
        this.rightText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view. invalidateAll
        // comes last so that the first pass is a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(@Nullable WallpaperCallback activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setTitleModel(@Nullable WallpaperListModel titleModel) {
        this.titleModel = titleModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0..4 map to dirty bits 0x1..0x10
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallpaperCallback callback = activity;
        WallpaperListModel model = titleModel;
        // 0xA0 is full rebind 0x80 plus activity 0x20. A null callback removes both click
        // listeners.
        if ((dirtyFlags & 0xA0L) != 0) {
            backIcon.setOnClickListener(callback == null ? null : new ThrottledClickListener(new long[2], callback::outAct));
            rightText.setOnClickListener(callback == null ? null : new ThrottledClickListener(new long[2], callback::rightClick));
        }
        // 0xC1 adds the titleModel bit 0x40 to the title bit. A new model re-registers and rereads
        // all five fields, while a title change alone (0x1) reruns only this block.
        if ((dirtyFlags & 0xC1L) != 0) {
            ObservableField<String> field = model != null ? model.title : null;
            // Passing null here drops the registration on the previous model's field, so an old
            // model stops triggering passes.
            updateRegistration(0, field);
            titleText.setText(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            ObservableField<String> field = model != null ? model.buttonText : null;
            updateRegistration(1, field);
            rightText.setText(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            ObservableBoolean field = model != null ? model.rightVisible : null;
            updateRegistration(2, field);
            rightText.setVisibility(field != null && field.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            ObservableBoolean field = model != null ? model.rightEnabled : null;
            updateRegistration(3, field);
            rightText.setEnabled(field != null && field.get());
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            ObservableBoolean field = model != null ? model.backVisible : null;
            updateRegistration(4, field);
            backIcon.setVisibility(field != null && field.get() ? View.VISIBLE : View.GONE);
        }
    }
}
