// Stand-in for Firebase Cloud Storage's FileDownloadTask (firebase-storage, not served here):
// only its snapshot of a finished download.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public Exception getError() {
            return null;
        }
    }
}
