/*
 * Minimal activity contract for finishing, returning a result Intent with a result code, and
 * starting intents.
 */
package com.lanneno.bshopcore.abstractions;

import android.content.Intent;

public interface BaseActivity {
    void finishActivity();
    void finishActivitySetResult(int result, Intent i);
    void startActivityForResult(Intent intent, int requestCode);
    void startActivity(Intent intent);
}
