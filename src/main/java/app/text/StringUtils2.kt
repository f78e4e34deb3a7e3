package app.text

/**
 * Label helpers of the parking rows (written from CheckInActiveParkingViewHolder, its only caller).
 */
object StringUtils2 {
    /** The label without the colon or spaces it may end with, so that the caller's own ":" stands once. */
    fun formatLabel(label: String): String = label.trimEnd(' ', ':')
}
