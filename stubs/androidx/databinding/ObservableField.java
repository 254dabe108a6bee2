// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding;

/**
 * A value holder that notifies its callbacks with field id 0 when set to another object
 * (reference comparison: setting the same instance again notifies nobody).
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    /** Stores the first value without calling set(), so subclasses overriding set() are not run. */
    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
