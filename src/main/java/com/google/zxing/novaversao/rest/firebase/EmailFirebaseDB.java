/*
 * Writes email text to a Firebase Realtime Database under the release/email node; the constructor
 * resolves that node once and sendEmailFirebase stores each non-empty text there as a new
 * EmailFirebase child.
 */
package com.google.zxing.novaversao.rest.firebase;

import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.components.EmailFirebase;

public class EmailFirebaseDB {

    private String mTable = "email";
    private String mDatabase = "release";
    private DatabaseReference mReferenceDB;

    public EmailFirebaseDB(FirebaseDatabase firebaseDatabase) {
        mReferenceDB = firebaseDatabase.getReference(mDatabase).child(mTable);
    }

    public void sendEmailFirebase(String emailText) {

        if (!TextUtils.isEmpty(emailText) && mReferenceDB != null) {
            // push() generates a unique key, so repeated sends add entries and never overwrite one
            // another.
            String key = mReferenceDB.push().getKey();
            EmailFirebase emailFirebase = new EmailFirebase(emailText);
            mReferenceDB.child(key).setValue(emailFirebase);
        }
    }


}
