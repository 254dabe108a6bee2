// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding;

import androidx.collection.ArrayMap;

/**
 * An ArrayMap that tells its OnMapChangedCallbacks the key of each put. The app only reads it
 * (containsKey, indexOfKey, valueAt) as a binding adapter argument.
 */
public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {

    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnMapChangedCallback, ObservableMap, Object> mListeners;

    @SuppressWarnings("rawtypes")
    @Override
    public synchronized void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap, Object>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(OnMapChangedCallback callback, ObservableMap sender, int unused, Object key) {
                    callback.onMapChanged(sender, key);
                }
            });
        }
        mListeners.add(callback);
    }

    @Override
    public synchronized void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (mListeners != null) {
            mListeners.remove(callback);
        }
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        CallbackRegistry<?, ObservableMap, Object> listeners;
        synchronized (this) {
            listeners = mListeners;
        }
        if (listeners != null) {
            listeners.notifyCallbacks(this, 0, key);
        }
        return old;
    }
}
