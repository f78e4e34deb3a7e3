/*
 * Runs the language pack path under Robolectric. A zip of per-language strings.xml files is
 * written to a temporary directory that FirebaseStorage is pointed at as its bucket, and an update
 * runs through the real use case. The first test waits until the stored update time is set, then
 * reads a string after each language switch; the second counts archive downloads over two updates
 * of an old pack; the third parses one strings file directly. Each test sets the bucket itself,
 * and the After method resets it to null.
 */
package app.lang

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.coroutines.AppDispatchers
import app.language.LocaleContextWrapper
import app.language.UnityMultiLanguageApi
import app.language2.LanguageUpdateUseCase
import app.language2.data.FileRepository
import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler
import com.google.firebase.storage.FirebaseStorage
import com.valneZa.tcs.R
import kotlinx.coroutines.Dispatchers
import di.singletons.StringResourceParser
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguagePackTest {

    @After
    fun noBucket() = FirebaseStorage.setBucketDirectory(null)

    @Test
    fun aDownloadedLanguagePackChangesTheTextsOfTheChosenLanguage() {
        val app: Application = RuntimeEnvironment.getApplication()
        val bucket = Files.createTempDirectory("bucket").toFile()
        ZipOutputStream(File(bucket, "Android_Localise.zip").outputStream()).use { zip ->
            for ((folder, close) in listOf("values-fr" to "Fermer", "values-it" to "Chiudere")) {
                zip.putNextEntry(ZipEntry("$folder/strings.xml"))
                zip.write("<resources><string name=\"Close\">$close</string></resources>".toByteArray())
                zip.closeEntry()
            }
        }
        FirebaseStorage.setBucketDirectory(bucket)

        val prefs = LanguagePrefs(app)
        val useCase = LanguageUpdateUseCase(
            app, LanguageRemoteSource(app), prefs, { LanguageUnzipper(app) },
            { LanguageStringsLoader(StringResourceParser(), prefs) }, AppDispatchers()
        )
        val cycleHandler = MultiLanguageAutoUpdateCycleHandler(useCase)
        val api = UnityMultiLanguageApi(cycleHandler, prefs, AppDispatchers())
        // The app coming to the foreground fetches the pack; the storage answer arrives on the main thread. The update
        // is over when it stores its time, after the strings of every language (a language is listed before
        // its strings are put).
        cycleHandler.resumed()
        val deadline = System.currentTimeMillis() + 60_000
        // Zero means no update has finished yet; each pass idles the main looper so callbacks
        // posted there run, and the deadline fails the test after 60 seconds instead of letting it
        // hang.
        while (prefs.updated == 0L) {
            check(System.currentTimeMillis() < deadline) { "the language pack was not loaded" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The wrapped context is made once, before the language changes, so both assertions show
        // that setLanguage alone changes what this same context returns.
        val screen = LocaleContextWrapper.wrapContext(app)
        api.setLanguage("fr")
        assertEquals("Fermer", screen.getString(R.string.Close))
        api.setLanguage("it")
        assertEquals("Chiudere", screen.getString(R.string.Close))
    }

    @Test
    fun aPackUnchangedForOverAWeekIsDownloadedOnceNotOnEveryUpdate() {
        val app: Application = RuntimeEnvironment.getApplication()
        val bucket = Files.createTempDirectory("bucket").toFile()
        val pack = File(bucket, "Android_Localise.zip")
        ZipOutputStream(pack.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("values-fr/strings.xml"))
            zip.write("<resources><string name=\"Close\">Fermer</string></resources>".toByteArray())
            zip.closeEntry()
        }
        // Eight days back puts the pack's modification time beyond the one week named in the
        // test's name.
        pack.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        FirebaseStorage.setBucketDirectory(bucket)

        val prefs = LanguagePrefs(app)
        val remote = LanguageRemoteSource(app)
        var downloads = 0
        // Passes every FileRepository call on to the real source and only counts
        // downloadLanguageArchive calls, adding one after each call returns.
        val counted = object : FileRepository by remote {
            override suspend fun downloadLanguageArchive(): File? = remote.downloadLanguageArchive().also { downloads++ }
        }
        // Unconfined: each update runs on the main thread as the storage answers arrive there
        val useCase = LanguageUpdateUseCase(
            app, counted, prefs, { LanguageUnzipper(app) },
            { LanguageStringsLoader(StringResourceParser(), prefs) }, AppDispatchers(io = Dispatchers.Unconfined)
        )
        useCase.updateStringsIfRequired()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, downloads)
        useCase.updateStringsIfRequired()
        shadowOf(Looper.getMainLooper()).idle()
        // Still 1: the second update does not download the unchanged pack again.
        assertEquals(1, downloads)
    }

    @Test
    fun aStringArrayInALanguageFileLeavesTheFilesTextsReadable() {
        val file = File.createTempFile("strings", ".xml")
        file.writeText("<resources><string-array name=\"Days\"><item>Lundi</item></string-array>" +
            "<string name=\"Close\">Fermer</string></resources>")
        // The string-array placed before the string must not stop the parser from reading Close.
        assertEquals("Fermer", StringResourceParser().parseFile(file).strings?.get("Close"))
    }
}
