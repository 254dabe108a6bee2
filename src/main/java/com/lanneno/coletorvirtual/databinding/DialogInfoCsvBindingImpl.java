/*
 * Connects the CSV info dialog's two buttons to a DialogInfoCsvViewModel: button3 calls onCancelar
 * and button4 calls onImportar. No observable fields are watched, so mDirtyFlags holds only two
 * bits: 0x1 for a new vm and 0x2 for a full rebind. The constructor maps the layout, clears the
 * binding tags and calls invalidateAll, and the first executeBindings then attaches both click
 * listeners. Clicks reach _internalCallbackOnClick, which reads mVm at that moment.
 */
package com.lanneno.coletorvirtual.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.generated.callback.OnClickListener;

public class DialogInfoCsvBindingImpl extends DialogInfoCsvBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five text views are found by id and placed in slots 3-7; the root and the two
        // buttons come from tags in slots 0-2.
        sViewsWithIds.put(R.id.textView13, 3);
        sViewsWithIds.put(R.id.textView15, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.textView16, 6);
        sViewsWithIds.put(R.id.textView17, 7);
    }
    /**
     * 0x1 marks a vm change and 0x2 a full rebind. It starts with every bit set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClickListener for the adapters
    // 1 = onCancelar
    // 2 = onImportar
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public DialogInfoCsvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInfoCsvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slots 6, 7 and 5 feed textView16, textView17 and textView18, as the
        // id table above assigns them.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests, so the next pass attaches the click
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the vm variable id, the same id setVm announces; any other id returns false.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DialogInfoCsvViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 marks the vm change, but executeBindings tests only 0x2, so a new vm refreshes
            // no view. The click handlers pick up the new mVm when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so no change can arrive here to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a request made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel vm = mVm;



        // Only a full rebind (0x2) attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button3.setOnClickListener(mCallback27);
            this.button4.setOnClickListener(mCallback28);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the cancel listener and 2 the import listener. If no vm is set, the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCancelar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onImportar();
                }
                break;
            }
        }
    }
}
