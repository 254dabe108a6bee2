// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** The android:onCheckedChanged / checkedButton listener adapter the generated bindings call. */
public class RadioGroupBindingAdapter {

    private RadioGroupBindingAdapter() {
    }

    /** Sets a listener that calls the given one and then tells the two-way listener, if any. */
    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
                                    final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    listener.onCheckedChanged(group, checkedId);
                }
                attrChange.onChange();
            }
        });
    }
}
