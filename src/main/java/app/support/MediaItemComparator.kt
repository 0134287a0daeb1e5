/*
 * Orders cleaner file entries by fileSize, ascending, or largest first when descending is set, by
 * negating the comparison.
 */
package app.support

import app.cleaner.CleanerFileDetail

class MediaItemComparator(val descending: Boolean) : Comparator<CleanerFileDetail> {

    override fun compare(a: CleanerFileDetail, b: CleanerFileDetail): Int {
        return if (descending) {
            -a.fileSize.compareTo(b.fileSize)
        } else {
            a.fileSize.compareTo(b.fileSize)
        }
    }
}
