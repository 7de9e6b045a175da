/*
 * Binds the shared event background, which holds an image, a video view and a Lottie animation. It
 * has no variables and observes nothing, so its dirty-flag cycle only tracks the one-time full
 * rebind. The constructor maps the views once and registers itself on the root tag. Parent
 * bindings that include this layout flush it together with their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.timecountdown.R;
import com.lb.timecountdown.ui.CustomVideoView;

/**
 * Binding of include_bg, the event background (picture, video or animation) included by the event screens:
 * slot 0 root, 1 imageView, 2 videoView and 3 lottieView by id. No variables.
 */
public class IncludeBgBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is found without an id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView imageView;
    public final CustomVideoView videoView;
    public final LottieAnimationView lottieView;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.bg_video, 2);
        sViewsWithIds.put(R.id.bg_lottie, 3);
    }

    public IncludeBgBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: the root plus the three ids. The null means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IncludeBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.videoView = (CustomVideoView) bindings[2];
        this.lottieView = (LottieAnimationView) bindings[3];
        // Attaches this binding to the root view so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables there is only one bit, full rebind, and it keeps
            // hasPendingBindings true until the first executeBindings runs.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views; clearing the flags under the lock is all a rebind
            // does, and it makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
