// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding;

/**
 * Passed through to the bindings. The app has no binding adapters that need an instance, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
