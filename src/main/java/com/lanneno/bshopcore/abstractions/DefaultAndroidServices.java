/*
 * Holds a Dialog and a ViewService. create wires a DefaultDialog and a DefaultViewService to the
 * same activity, so both act on that one screen. An instance made with the plain constructor
 * returns null from both getters until the setters run.
 */
package com.lanneno.bshopcore.abstractions;

import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public class DefaultAndroidServices implements AndroidServices {

    private Dialog dialog;
    private ViewService viewService;

    @Deprecated
    public static AndroidServices create(AppCompatActivity activity) {
        DefaultAndroidServices services = new DefaultAndroidServices();
        services.setDialog(new DefaultDialog(activity));
        services.setViewService(new DefaultViewService(activity));
        return services;
    }

    @Override
    @Deprecated
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    @Deprecated
    public ViewService getViewService() {
        return viewService;
    }

    /**
     * Setters can replace either service later, overriding what create installed.
     */
    @Deprecated
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Deprecated
    public void setViewService(ViewService viewService) {
        this.viewService = viewService;
    }
}
