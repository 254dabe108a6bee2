// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding;

/**
 * Told by a binding before it runs pending bindings. Returning false from onPreBind cancels that
 * pass (the dirty state is kept) and every callback then gets onCanceled.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public OnRebindCallback() {
    }

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
