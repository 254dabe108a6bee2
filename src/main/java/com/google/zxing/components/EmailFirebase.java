/*
 * Wraps one email string in a public field; Firebase ignores extra properties when mapping data
 * into it.
 */
package com.google.zxing.components;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class EmailFirebase {

    public String email;

    public EmailFirebase(String email) {
        this.email = email;
    }
}
