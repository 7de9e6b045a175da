// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

/**
 * The component handed to bindings; the app declares no binding adapters with instances, so it is empty.
 */
public interface DataBindingComponent {
}
