/*
 * Converts objects to and from Java serialization bytes, returning null instead of throwing on I/O
 * or class lookup failures.
 */
package app.util3

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun <T> ByteArray.deserialize(): T? {
    var result: T? = null
    val byteArrayInputStream = ByteArrayInputStream(this)
    var objectInputStream: ObjectInputStream? = null
    try {
        objectInputStream = ObjectInputStream(byteArrayInputStream)
        result = objectInputStream.readObject()?.let { it as T }
    } catch (e: ClassNotFoundException) {
    } catch (e: IOException) {
    } finally {
        // The close is wrapped so that a failure while closing cannot replace an already read
        // result.
        runCatching { objectInputStream?.close() }
    }
    return result
}

/**
 * Returns null if writing fails, for example when an object in the graph does not implement
 * Serializable.
 */
fun Serializable.serialize(): ByteArray? {
    var result: ByteArray? = null

    val byteArrayOutputStream = ByteArrayOutputStream()
    try {
        val out = ObjectOutputStream(byteArrayOutputStream)
        out.writeObject(this)
        // ObjectOutputStream buffers its output, so it must be flushed before the bytes are taken.
        out.flush()
        result = byteArrayOutputStream.toByteArray()
    } catch (e: IOException) {

    } finally {
        try {
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            // ignore close exception
        }
    }

    return result
}
