// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The android:checked adapter the generated bindings call. */
public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Leaves a button that is already in that state alone, so its listener is not fired again. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
