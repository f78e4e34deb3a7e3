// Stand-in for Firebase Cloud Storage's StorageReference (firebase-storage, not served here):
// a path in the stand-in bucket folder of FirebaseStorage.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    private File source() throws IOException {
        File bucket = storage.bucket();
        File file = bucket == null ? null : new File(bucket, path);
        if (file == null || !file.isFile()) {
            throw new IOException("Object does not exist at location: " + path);
        }
        return file;
    }

    /**
     * The library returns a FileDownloadTask that runs in the background. Here the copy runs on
     * the calling thread, and the returned task is already complete.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        try {
            File source = source();
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(source.length()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        try {
            return Tasks.forResult(new StorageMetadata(source().lastModified()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
