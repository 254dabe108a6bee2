// Stand-in for the androidx data binding runtime, which no registry serves here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated bindings. It finds the layout's views (mapBindings), listens to the
 * observables the subclass registers, and runs the subclass's executeBindings on the main thread
 * once per batch of changes.
 *
 * Tags mapBindings expects in the inflated layout: the layout root "layout/<name>_0" (slot 0);
 * a bound view "binding_N" (slot N); a view with no such tag whose id is in sViewsWithIds (the
 * slot given there); the root of an included layout keeps its own "layout/<included name>_0" tag
 * and is bound on its own into the slot its IncludedLayouts entry names.
 * The binding is kept as the root view's tag (see DataBindingUtil.getBinding).
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Per local field id: the Observable/ObservableList observed, and the callback put on it. */
    private final Object[] mFieldTargets;

    private final Object[] mFieldCallbacks;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private ViewDataBinding mContainingBinding;

    private List<OnRebindCallback> mRebindCallbacks;

    private LifecycleOwner mLifecycleOwner;

    private OnStartListener mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldTargets = new Object[localFieldCount];
        mFieldCallbacks = new Object[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /** Marks the subclass's dirty flags for a change of a registered field; true if a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** An included binding hands its rebind requests and pending work to the binding containing it. */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread; safe from any thread, posted once per
     * batch. While a lifecycle owner is set and not started, the pass waits for its ON_START.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        mMainHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    @SuppressWarnings("unchecked")
    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            if (mRebindCallbacks != null) {
                List<OnRebindCallback> callbacks = new ArrayList<>(mRebindCallbacks);
                boolean canceled = false;
                for (OnRebindCallback callback : callbacks) {
                    canceled |= !callback.onPreBind(this);
                }
                if (canceled) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onCanceled(this);
                    }
                    return;
                }
            }
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (!unregisterIfChanged(localFieldId, observable) || observable == null) {
            return false;
        }
        PropertyListener callback = new PropertyListener(this, localFieldId);
        observable.addOnPropertyChangedCallback(callback);
        mFieldTargets[localFieldId] = observable;
        mFieldCallbacks[localFieldId] = callback;
        return true;
    }

    @SuppressWarnings("unchecked")
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        if (!unregisterIfChanged(localFieldId, observable) || observable == null) {
            return false;
        }
        ListListener callback = new ListListener(this, localFieldId);
        observable.addOnListChangedCallback(callback);
        mFieldTargets[localFieldId] = observable;
        mFieldCallbacks[localFieldId] = callback;
        return true;
    }

    /** Drops the callback of a field whose target is replaced; false when the target is unchanged. */
    @SuppressWarnings("unchecked")
    private boolean unregisterIfChanged(int localFieldId, Object target) {
        Object old = mFieldTargets[localFieldId];
        if (old == target) {
            return false;
        }
        Object callback = mFieldCallbacks[localFieldId];
        if (callback instanceof PropertyListener) {
            ((Observable) old).removeOnPropertyChangedCallback((PropertyListener) callback);
        } else if (callback instanceof ListListener) {
            ((ObservableList) old).removeOnListChangedCallback((ListListener) callback);
        }
        mFieldTargets[localFieldId] = null;
        mFieldCallbacks[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Fills numBindings slots from the views under root, by the tags and ids described above. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && isLayoutTag(tag)) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (isLayoutTag(child.getTag())) {
                // The root of another layout: its views belong to its own binding.
                if (index >= 0 && includes != null) {
                    bindInclude(bindingComponent, child, bindings, includes, index);
                }
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void bindInclude(DataBindingComponent bindingComponent, View includeRoot, Object[] bindings,
                                    IncludedLayouts includes, int parentIndex) {
        String[] names = includes.layouts[parentIndex];
        if (names == null) {
            return;
        }
        String tag = (String) includeRoot.getTag();
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        for (int i = 0; i < names.length; i++) {
            int slot = includes.indexes[parentIndex][i];
            if (names[i].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, includeRoot, includes.layoutIds[parentIndex][i]);
                return;
            }
        }
    }

    private static boolean isLayoutTag(Object tag) {
        return tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX) && ((String) tag).endsWith("_0");
    }

    /** The layouts included under each bound parent view, by the parent's slot. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int parentIndex, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[parentIndex] = layouts;
            this.indexes[parentIndex] = indexes;
            this.layoutIds[parentIndex] = layoutIds;
        }
    }

    /** Holds its binding weakly, so an observable that outlives the views does not keep them. */
    private static class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnPropertyChangedCallback(this);
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }
    }

    /** Any change to an observed list counts as a change of the whole field (id 0). */
    @SuppressWarnings("rawtypes")
    private static class ListListener extends ObservableList.OnListChangedCallback<ObservableList> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;

        ListListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        private void changed(ObservableList sender) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnListChangedCallback(this);
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, 0);
            }
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            changed(sender);
        }
    }

    /** Runs the rebind that requestRebind held back while the lifecycle owner was not started. */
    private static class OnStartListener implements LifecycleObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.mRebindRunnable.run();
            }
        }
    }
}
