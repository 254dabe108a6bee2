/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database), which
 * no registry here serves; written from its callers (AppModule, EmailFirebaseDB). No server is
 * behind it: values written through its references are kept in memory for the process only.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    /** Value stored at each path ("release/email/<key>"). */
    final Map<String, Object> mValues = new ConcurrentHashMap<>();
    private boolean mPersistenceEnabled;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    /** Kept only as a flag: the stand-in writes nothing to disk. */
    public void setPersistenceEnabled(boolean enabled) {
        mPersistenceEnabled = enabled;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
