package app.cleaner2

import app.cleaner.CleanerFileDetail

/**
 * Orders files by name, Z to A, ignoring case.
 */
class FirstCategoryDescendingComparator : Comparator<CleanerFileDetail> {
    override fun compare(a: CleanerFileDetail, b: CleanerFileDetail): Int {
        return b.fileName.compareTo(a.fileName, ignoreCase = true)
    }
}
