/*
 * Declares navigation operations for an implementing screen: starting activities with or without
 * Bundle extras and request codes, finishing with a result Bundle, and loading fragments. It also
 * covers string lookup and a connectivity check, so callers need only this one object.
 */
package com.lanneno.bshopcore.abstractions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ActivityNavigator {
    void startActivity(Class<?> clazz);
    void startActivity(Bundle parcelable, Class<?> clazz);
    void startActivityForResult(Bundle parcelable, int requestCode, Class<?> clazz);
    void startActivityForResult(Intent intent, int requestCode);

    void finishActivityResultParcelable(Bundle parcelable);
    void finishActivityResultParcelable(Bundle parcelable, Class<?> clazz);

    void finishActivity();
    void startActivityAndFinish(Bundle parcelable, Class<?> clazz);

    Activity getActivity();
    String getString(int res);
    boolean isConnected();
    void loadFragment(Fragment fragment);
}
