/*
 * Base view model that takes a Dialog in its constructor and exposes it to subclasses only through
 * getDialog; subclasses implement three lifecycle hooks.
 */
package com.lanneno.bshopcore.abstractions;

public abstract class ViewModelBase {

    private final Dialog dialog;

    public ViewModelBase(Dialog dialog) {
        this.dialog = dialog;
    }

    public abstract void onResume();
    public abstract void onPause();
    public abstract void onDestroy();

    protected Dialog getDialog() {
        return dialog;
    }

}
