/*
 * Declares a binding with no views or variables of its own. The constructor only forwards the
 * component, the root and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Caller-side binding of adapter_component_color (impl: AdapterComponentColorBinding), one colour
 * swatch; its adapter reads nothing from it.
 */
public abstract class ColorItemBinding extends ViewDataBinding {

    public ColorItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
