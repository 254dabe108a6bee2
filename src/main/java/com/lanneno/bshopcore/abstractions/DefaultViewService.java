/*
 * Implements ViewService by passing the title straight to the wrapped activity's setTitle.
 */
package com.lanneno.bshopcore.abstractions;

import android.app.Activity;

public class DefaultViewService implements ViewService {

    private final Activity activity;

    public DefaultViewService(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setTitle(String title) {
       this.activity.setTitle(title);
    }
}
