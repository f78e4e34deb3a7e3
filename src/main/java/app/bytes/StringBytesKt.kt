/*
 * Joins strings into one byte array, sized from the summed lengths, and copies characters in
 * order.
 */
package app.bytes

// Each char is truncated to its low byte.
fun concatToBytes(strings: Array<String>): ByteArray {
    var frameStart = 0
    for (string in strings) frameStart += string.length

    val frame = ByteArray(frameStart)

    var position = 0
    for (element in strings) {
        val bounds = element
        for (i in 0..bounds.length - 1) {
            frame[position++] = bounds[i].toInt().toByte()
        }
    }
    return frame
}
