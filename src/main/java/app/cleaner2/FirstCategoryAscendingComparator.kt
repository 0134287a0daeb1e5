package app.cleaner2

import app.cleaner.CleanerFileDetail

/**
 * Orders files by name, A to Z, ignoring case.
 */
class FirstCategoryAscendingComparator : Comparator<CleanerFileDetail> {
    override fun compare(a: CleanerFileDetail, b: CleanerFileDetail): Int {
        return a.fileName.compareTo(b.fileName, ignoreCase = true)
    }
}
