/*
 * Downloads a single localisation archive from the root of the default Firebase Storage bucket
 * into the app cache, and reads its last-update time. Both operations turn Task callbacks into
 * suspend functions that resume with null on failure. Files live under cacheDir/lang, the same
 * tree LanguageUnzipper extracts into, so clearing or re-downloading also removes earlier unzipped
 * output.
 */
package app.lang

import android.content.Context
import app.language2.data.FileRepository
import app.util2.resumeIfActive
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

private const val TARGET_FILENAME = "Android_Localise.zip"

class LanguageRemoteSource(context: Context) : FileRepository {

    private val langDir = "${context.cacheDir.absolutePath}/lang"

    private val storageInstance: StorageReference by lazy {
        FirebaseStorage.getInstance()
            .reference
            .child(TARGET_FILENAME)
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory; listFiles returns null on an I/O error, and then only the directory
     * itself is tried.
     */
    private fun deleteFileTree(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            val items = fileOrDirectory.listFiles()
            if (items != null) {
                for (ff in items) {
                    deleteFileTree(ff)
                }
            }
        }
        fileOrDirectory.delete()
    }

    fun clearLanguageFiles() {
        deleteFileTree(File(langDir))
    }

    override suspend fun getRemoteUpdateTime(): Long? = fetchUpdatedTime()

    override suspend fun downloadLanguageArchive(): File? = downloadLanguageFile()?.let(::File)

    override fun deleteTempFiles() = clearLanguageFiles()

    suspend fun downloadLanguageFile(): String? = suspendCancellableCoroutine { continuation ->
        val dir = File(langDir)
        // Wipes any earlier download and extraction before creating an empty target file for
        // getFile to write into.
        deleteFileTree(dir)
        val targetFile = File(dir, TARGET_FILENAME)
        try {
            if (!dir.exists()) {
                dir.mkdir()
            }
            targetFile.createNewFile()
        } catch (e: IOException) {
            Logger2.log(e)
            // If the directory or file cannot be created, the download is never started and
            // callers get null.
            return@suspendCancellableCoroutine continuation.resumeIfActive(null)
        }
        storageInstance.getFile(targetFile)
            .addOnSuccessListener(
                OnSuccessListener {
                    Logger2.log(it.error)
                    continuation.resumeIfActive(targetFile.path)
                }
            )
            .addOnFailureListener {
                Logger2.log(it)
                return@addOnFailureListener continuation.resumeIfActive(null)
            }
    }

    suspend fun fetchUpdatedTime(): Long? = suspendCancellableCoroutine { continuation ->
        storageInstance.metadata
            .addOnSuccessListener(
                OnSuccessListener { metaData ->
                    continuation.resumeIfActive(metaData?.updatedTimeMillis)
                }
            )
            .addOnFailureListener {
                Logger2.log(it)
                continuation.resumeIfActive(null)
            }
    }

    companion object {

    }
}
