package com.lanneno.bshopcore.abstractions.base;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-bound screen: onCreate inflates getLayoutId() and binds the view model under
 * getBindingVariable(). A is the concrete activity, B its binding and VM its view model.
 */
public abstract class BaseActvity<A, B extends ViewDataBinding, VM extends BaseViewModelDefault>
        extends BaseActivityDefault<A> {

    private B mViewDataBinding;

    /**
     * The instance bound to the layout. getViewModel is called only once for it, because some
     * screens build a new view model on every call.
     */
    private VM mViewModel;

    public abstract VM getViewModel();

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = getViewModel();
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    /**
     * Shows the home (up) button with the given icon.
     */
    public void changeHomeAsUpIndicator(@DrawableRes int drawableRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawableRes);
        }
    }
}
