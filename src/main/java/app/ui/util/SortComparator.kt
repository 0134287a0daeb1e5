package app.ui.util

import app.cleaner.CleanerFileDetail
import java.util.Comparator

// Orders files by last modification time.
class SortComparator(val sortBy: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (sortBy) {
            else -> {
                // Expects CleanerFileDetail values and gives oldest first;
                // the wrong type throws ClassCastException.
                val prevFile = left as CleanerFileDetail
                val currentFile = right as CleanerFileDetail
                prevFile.lastModified.compareTo(currentFile.lastModified)
            }
        }
    }
}
