/*
 * Suspends the caller until the Firebase Installations ID task completes, then turns its success
 * and failure callbacks into a single coroutine result. The result is the ID string on success and
 * null on failure.
 */
package app.deviceinfo

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.installations.FirebaseInstallations
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InstallationIdFetcher {
    
    /**
     * The ID task runs on its own, and the two listener classes below hand its outcome to this
     * continuation.
     */
    suspend fun getInstallationId(): String? = suspendCoroutine { continuation ->
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener(IdSuccessListener(continuation))
            .addOnFailureListener(IdFailureListener(continuation))
    }
    
    private class IdSuccessListener(
        private val continuation: Continuation<String?>
    ) : OnSuccessListener<String> {
        /**
         * The id parameter is nullable, so a null ID from the task comes back as a null result
         * instead of throwing.
         */
        override fun onSuccess(id: String?) {
            continuation.resume(id)
        }
    }
    
    // A failed lookup resumes with null instead of an exception
    private class IdFailureListener(
        private val continuation: Continuation<String?>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resume(null)
        }
    }
}
