/*
 * Gives subclasses helpers that read, write and delete named files in the app's private internal
 * storage through the Context. A read returns the whole file as one string, and a write replaces
 * the file with the string's bytes. Read failures are swallowed, and write failures are logged
 * rather than thrown.
 */
package app.storage

import android.content.Context
import logging.Logger2
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

abstract class FileStorage(private val context: Context) {

    protected fun readFile(fileName: String): String {
        val buffer = StringBuffer("")
        var reader: BufferedReader? = null

        return try {
            val fin = context.openFileInput(fileName)
            reader = BufferedReader(InputStreamReader(fin, "UTF-8"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // readLine strips line terminators and nothing adds them back, so a file of
                // several lines comes back joined as one line.
                buffer.append(line)
            }
            reader.close()
            buffer.toString()
        } catch (ex: IOException) {
            reader?.close()
            ""
        }
    }

    protected fun writeFile(jsonString: String, fileName: String) {

        try {
            val fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            fos.write(jsonString.toByteArray())
            fos.close()
        } catch (e: FileNotFoundException) {
            Logger2.logException(e)
        } catch (e: IOException) {
            Logger2.logException(e)
        } catch (e: java.lang.IllegalStateException) {
            Logger2.logException(e)
        }
    }

    protected fun deleteFile(fileName: String): Boolean {
        return context.deleteFile(fileName)
    }
}
