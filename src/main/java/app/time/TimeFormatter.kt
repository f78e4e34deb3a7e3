/*
 * Formats seconds as minutes:seconds; for example, 125.7f becomes "2:05".
 */
package app.time

object TimeFormatter {
    fun formatTime(timeInSeconds: Float): String {
        return String.format("%d:%02d", (timeInSeconds / 60f).toInt(), (timeInSeconds % 60).toInt())
    }
    
}
