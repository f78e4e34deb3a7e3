/*
 * Carries whether push groups are being added or removed, and their names. Equality and hashing
 * compare the array contents, not the array reference.
 */
package events

class UpdatePushGroupEvent(val toAdd: Boolean, val names: Array<String>) {
    override fun toString(): String {
        return "$toAdd$names"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdatePushGroupEvent

        if (!names.contentEquals(other.names)) return false
        if (toAdd != other.toAdd) return false

        return true
    }

    override fun hashCode(): Int {
        // The content hash is combined with toAdd using the multiplier 31, matching the two fields
        // that equals compares.
        var result = names.contentHashCode()
        result = 31 * result + toAdd.hashCode()
        return result
    }
}
