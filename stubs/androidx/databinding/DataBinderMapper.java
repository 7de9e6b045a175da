// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id and its inflated root into the layout's binding (null when the layout is not known).
 */
public abstract class DataBinderMapper {

    /**
     * This stub declares no getLayoutId(String) or convertBrIdToString(int), which the androidx
     * class has as abstract methods, so mappers here need not implement them.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
