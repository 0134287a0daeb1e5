package app.ui.util

import C2.n_2
import C2.w_2
import C2.x_2
import W7.`o_2$a`
import app.cleaner.CleanerFileDetail
import java.util.Collections
import java.util.Comparator

// Mode 0 compares lists of n_2.i_2 entries; any other mode orders files by last modification time.
class SortComparator(val sortBy: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (sortBy) {
            // Both arguments must be List<n_2.i_2>; a non-list argument throws, and
            // Collections.max throws on an empty list.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val first = left as List<n_2.i_2>
                @Suppress("UNCHECKED_CAST")
                val second = right as List<n_2.i_2>

                // Chained comparison: the first non-zero result wins, checking the max under w_2,
                // then list size, then the max under x_2.
                `o_2$a`.f(
                    n_2.i_2.c(
                        Collections.max(first, w_2(0)),
                        Collections.max(second, w_2(0))
                    )
                ).a(first.size, second.size).b(
                    Collections.max(first, x_2(0)),
                    Collections.max(second, x_2(0)),
                    x_2(0)
                ).e()
            }

            else -> {
                // Any mode other than 0 expects CleanerFileDetail values and gives oldest first;
                // the wrong type throws ClassCastException.
                val prevFile = left as CleanerFileDetail
                val currentFile = right as CleanerFileDetail
                prevFile.lastModified.compareTo(currentFile.lastModified)
            }
        }
    }
}
