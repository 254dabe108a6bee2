/*
 * Holds an ean list of strings and an email in public fields; Firebase skips unmapped properties
 * when reading.
 */
package com.google.zxing.components;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class EanFirebase {

    public List<String> ean;
    public String email;

    public EanFirebase(List<String> ean, String email) {
        this.ean = ean;
        this.email = email;
    }
}
