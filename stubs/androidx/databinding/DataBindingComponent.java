// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates per app (from the androidx.databinding runtime), which is not served here. The app
// calls none of its getters, so it declares none.
package androidx.databinding;

/**
 * Hands generated bindings the objects that hold non-static binding adapters.
 */
public interface DataBindingComponent {
}
