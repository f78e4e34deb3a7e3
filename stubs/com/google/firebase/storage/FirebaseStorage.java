// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served here).
// The bucket is a local folder: setBucketDirectory points it at one (a test or the start
// command does so); without one every download fails, as with no network.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private File bucket;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static void setBucketDirectory(File directory) {
        INSTANCE.bucket = directory;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File bucket() {
        return bucket;
    }
}
