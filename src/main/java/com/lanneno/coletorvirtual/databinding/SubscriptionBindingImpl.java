/*
 * Connects a SubscriptionViewModel to the activity_subscription views. button12 shows or hides
 * with vm.view.isConnected, the active and inactive cards swap visibility with
 * vm.isSubscriptionActive, and the two buttons forward clicks to the view model. Each observable
 * field is watched through a registration slot: 0 for isConnected and 1 for isSubscriptionActive.
 * A field change, a new vm or a full invalidation sets bits in mDirtyFlags, and executeBindings
 * uses the masks 0x7, 0x86 and 0x4 to update only the affected views. Clicks arrive through two
 * listener objects carrying ids 1 and 2, and _internalCallbackOnClick routes them.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class SubscriptionBindingImpl extends SubscriptionBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 5 to 18 are located by id. Slots 0 to 4 (the root, both status cards and both
        // buttons) come from the layout's binding tags instead, which is why only those five have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.top_background, 5);
        sViewsWithIds.put(R.id.subscription_icon, 6);
        sViewsWithIds.put(R.id.subscription_title, 7);
        sViewsWithIds.put(R.id.subscription_subtitle, 8);
        sViewsWithIds.put(R.id.subscription_status_label, 9);
        sViewsWithIds.put(R.id.card_icon, 10);
        sViewsWithIds.put(R.id.status_inactive_card, 11);
        sViewsWithIds.put(R.id.status_inactive_card_subtitle, 12);
        sViewsWithIds.put(R.id.ative_card_icon, 13);
        sViewsWithIds.put(R.id.status_active_card, 14);
        sViewsWithIds.put(R.id.status_active_card_subtitle, 15);
        sViewsWithIds.put(R.id.subscription_benefits, 16);
        sViewsWithIds.put(R.id.subscription_benefit_1_card, 17);
        sViewsWithIds.put(R.id.subscription_benefit_2_card, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * mCallback29 and mCallback30 carry ids 1 and 2, which _internalCallbackOnClick maps to
     * onClickSubscribe for button12 and onClickBack for buttonBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public SubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 registration slots, 0 for vm.view.isConnected and 1 for
        // vm.isSubscriptionActive, matching the updateRegistration calls and the onFieldChange
        // switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.button12.setTag(null);
        this.buttonBack.setTag(null);
        this.layoutSubscription.setTag(null);
        this.subscriptionActiveCard.setTag(null);
        this.subscriptionInactiveCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        // The listeners are built before invalidateAll so that the first binding pass, which
        // attaches them under bit 0x4, has them ready.
        mCallback30 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 and 0x86 masks, so one invalidation refreshes every view
                // and attaches the listeners.
                mDirtyFlags = 0x4L;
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
        // 5: vm
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in both the 0x7 and 0x86 masks, so a new vm re-reads and re-registers both
            // observables and refreshes button12 and the cards. It is outside 0x4, so the click
            // listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        // Announces to observers of this binding that variable 5 (vm) has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is the isConnected field
        // and slot 1 the isSubscriptionActive field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewIsConnected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsSubscriptionActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x80. That bit is in 0x86 but not 0x7, so the cards are refreshed and
     * button12 is left alone. Example: isSubscriptionActive.set(true) sets 0x80, and the next pass
     * reads true, shows the active card and hides the inactive one.
     */
    private boolean onChangeVmIsSubscriptionActive(androidx.databinding.ObservableField<java.lang.Boolean> VmIsSubscriptionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewIsConnected(androidx.databinding.ObservableField<java.lang.Boolean> VmViewIsConnected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only 0x1 is set, which is outside the 0x86 mask. A connectivity change
                    // updates button12 alone and leaves the cards as they are.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made while binding sets
            // new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmViewIsConnectedGet = null;
        int vmIsSubscriptionActiveViewVISIBLEViewGONE = 0;
        com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel vm = mVm;
        boolean vmViewIsConnectedGetBoxed = false;
        boolean vmIsSubscriptionActiveGet = false;
        int vmIsSubscriptionActiveViewGONEViewVISIBLE = 0;
        com.google.zxing.novaversao.ui.subscription.SubscriptionsView vmView = null;
        java.lang.Boolean vmIsSubscriptionActiveGetBoxed = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmViewIsConnected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsSubscriptionActive = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each link of vm.view.isConnected is read only if the previous one is non-null.
                // With vm null the chain ends in null: updateRegistration(0, null) drops the
                // listener on any earlier field, and safeUnbox(null) gives false, which is passed
                // to setVisibility for button12.
                if (vm != null) {
                    // read vm.view
                    vmView = vm.view;
                }


                if (vmView != null) {
                    // read vm.view.isConnected
                    vmViewIsConnected = vmView.isConnected;
                }
                updateRegistration(0, vmViewIsConnected);


                if (vmViewIsConnected != null) {
                    // read vm.view.isConnected.get()
                    vmViewIsConnectedGet = vmViewIsConnected.get();
                }


                // read safeUnbox(vm.view.isConnected.get())
                vmViewIsConnectedGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(vmViewIsConnectedGet);
        }

        if ((dirtyFlags & 0x86L) != 0) {



                if (vm != null) {
                    // read vm.isSubscriptionActive
                    vmIsSubscriptionActive = vm.isSubscriptionActive;
                }
                // Re-registering on every pass moves the listener to whichever ObservableField the
                // current vm holds.
                updateRegistration(1, vmIsSubscriptionActive);


                if (vmIsSubscriptionActive != null) {
                    // read vm.isSubscriptionActive.get()
                    vmIsSubscriptionActiveGetBoxed = vmIsSubscriptionActive.get();
                }


                // read safeUnbox(vm.isSubscriptionActive.get())
                vmIsSubscriptionActiveGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSubscriptionActiveGetBoxed);
            if((dirtyFlags & 0x86L) != 0) {
                if(vmIsSubscriptionActiveGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(vm.isSubscriptionActive) ? View.VISIBLE : View.GONE
                vmIsSubscriptionActiveViewVISIBLEViewGONE = ((vmIsSubscriptionActiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read safeUnbox(vm.isSubscriptionActive) ? View.GONE : View.VISIBLE
                vmIsSubscriptionActiveViewGONEViewVISIBLE = ((vmIsSubscriptionActiveGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.button12, vmViewIsConnectedGetBoxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These are set only under 0x4, so the listeners stay attached across vm changes; the
            // callbacks read mVm at click time rather than capturing it here.
            this.button12.setOnClickListener(mCallback29);
            this.buttonBack.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // A null vm or a null value unboxes to false, which makes the inactive card VISIBLE
            // and the active card GONE.
            this.subscriptionActiveCard.setVisibility(vmIsSubscriptionActiveViewVISIBLEViewGONE);
            this.subscriptionInactiveCard.setVisibility(vmIsSubscriptionActiveViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                // The null check and the call use the same local copy, so both see one object even
                // if setVm runs meanwhile; with no vm the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSubscribe();
                }
                break;
            }
            // Id 2 comes from mCallback30 on buttonBack and calls onClickBack under the same null
            // check.
            case 2: {
                // localize variables for thread safety
                com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.view.isConnected
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(vm.isSubscriptionActive) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(vm.isSubscriptionActive) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !safeUnbox(vm.isSubscriptionActive) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !safeUnbox(vm.isSubscriptionActive) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isSubscriptionActive
    flag mapping end*/
}
