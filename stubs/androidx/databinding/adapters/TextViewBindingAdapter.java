// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The android:text adapters the generated bindings call, two-way included: the watcher set by
 * setTextWatcher tells the binding's InverseBindingListener of each edit, and setText leaves a
 * view alone when it already shows the text, so the value written back does not echo.
 */
public class TextViewBindingAdapter {

    /** The watcher setTextWatcher put on each view, held weakly (the view itself keeps it). */
    private static final Map<TextView, WeakReference<TextWatcher>> sWatchers = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : sameCharacters(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged beforeListener, final OnTextChanged onListener,
                                      final AfterTextChanged afterListener, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (beforeListener != null || onListener != null || afterListener != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (beforeListener != null) {
                        beforeListener.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (onListener != null) {
                        onListener.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (afterListener != null) {
                        afterListener.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher oldWatcher;
        synchronized (sWatchers) {
            WeakReference<TextWatcher> old = sWatchers.put(view, watcher == null ? null : new WeakReference<>(watcher));
            oldWatcher = old == null ? null : old.get();
        }
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    /** Null and empty count as the same text. */
    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        String first = a == null ? "" : a.toString();
        return first.contentEquals(b == null ? "" : b);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
