/*
 * Represents a version as any number of integer parts, building on VersionBase. It adds the fixed
 * baseline 1.0.7 and a reader for a count-prefixed binary form.
 */
package semver

import version.VersionBase
import java.io.DataInputStream
import java.io.InputStream

/**
 * Semantic version.
 */
class SemanticVersion constructor(
        vararg numbers: Int
) : VersionBase(*numbers) {
    companion object {
        @JvmField
        val baseline = SemanticVersion(1, 0, 7)

        @JvmField
        val empty = SemanticVersion()

        fun read(stream: InputStream): SemanticVersion {
            val dataStream = DataInputStream(stream)
            // Reads big-endian ints, so the stream 3,1,0,7 reads as 1.0.7. A truncated stream
            // throws EOFException.
            val count = dataStream.readInt()
            // A non-positive count yields an empty version
            val numbers = (1..count).map {
                dataStream.readInt()
            }.toIntArray()
            return SemanticVersion(*numbers)
        }
    }

    /**
     * Compares against baseline through VersionBase.isAtLeast.
     */
    val isAtLeastBaseline: Boolean get() = isAtLeast(baseline)
}
