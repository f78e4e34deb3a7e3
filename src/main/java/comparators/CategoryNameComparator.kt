/*
 * Comparator that sorts by all digits in a name, read as one number; ties fall back to the
 * case-insensitive name.
 */
package comparators

import ch.tcs.android.traffic2020.model.push.PushCategory

/**
 * Orders motorway categories by their number, so "A2" comes before "A10"; names without a number
 * follow, by name.
 */
class CategoryNameComparator : Comparator<PushCategory> {
    override fun compare(first: PushCategory, second: PushCategory): Int {
        val a = first.categoryName ?: ""
        val b = second.categoryName ?: ""
        // All digits are joined, so "A1b2" gives 12. No digits, or too many digits for an Int,
        // gives Int.MAX_VALUE, which sorts last.
        val na = a.filter { it.isDigit() }.toIntOrNull() ?: Int.MAX_VALUE
        val nb = b.filter { it.isDigit() }.toIntOrNull() ?: Int.MAX_VALUE
        // "A1" and "N1" tie at 1, so the names decide and "A1" comes first.
        return if (na != nb) na.compareTo(nb) else a.compareTo(b, ignoreCase = true)
    }
}
