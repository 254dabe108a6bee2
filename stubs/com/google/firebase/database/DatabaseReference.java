/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database),
 * which no registry here serves; written from its caller (EmailFirebaseDB): a path in the
 * in-memory FirebaseDatabase. push() makes a child with a new key that sorts after the earlier
 * ones; setValue stores the object at the path.
 */
package com.google.firebase.database;

import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {

    private static final AtomicLong sLastPushKey = new AtomicLong();

    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(mDatabase, mPath + "/" + pathString);
    }

    public DatabaseReference push() {
        // Time-based and strictly increasing, so keys sort in the order they were made.
        long key = sLastPushKey.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return child(String.format("%019d", key));
    }

    /** The last segment of the path. */
    public String getKey() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        if (value == null) {
            mDatabase.mValues.remove(mPath);
        } else {
            mDatabase.mValues.put(mPath, value);
        }
    }
}
