// Stands in for the androidx data-binding runtime (databinding-runtime), which no registry serves.
// Written from its callers in this app.
package androidx.databinding;

/**
 * A value that tells its observers (field id 0) when set to another object.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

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
