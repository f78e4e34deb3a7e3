// Stand-in for Firebase Cloud Storage's StorageMetadata (firebase-storage, not served here):
// the update time of an object in the stand-in bucket folder.
package com.google.firebase.storage;

public class StorageMetadata {
    private final long updatedTimeMillis;

    StorageMetadata(long updatedTimeMillis) {
        this.updatedTimeMillis = updatedTimeMillis;
    }

    public long getUpdatedTimeMillis() {
        return updatedTimeMillis;
    }
}
