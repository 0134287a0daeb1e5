package app.support

import app.cleaner.CleanerFileDetail

/**
 * Orders by last modification time only, newest first when [descending].
 */
class SecondCategoryComparator(val descending: Boolean) : Comparator<CleanerFileDetail> {

    override fun compare(a: CleanerFileDetail, b: CleanerFileDetail): Int {
        return if (descending) {
            -a.lastModified.compareTo(b.lastModified)
        } else {
            a.lastModified.compareTo(b.lastModified)
        }
    }
}
