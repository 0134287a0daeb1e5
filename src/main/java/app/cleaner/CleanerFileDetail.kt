/*
 * Mutable record of one listed file, including a selection flag; every field defaults to empty,
 * zero or false.
 */
package app.cleaner

data class CleanerFileDetail(
    var filePath: String = "",
    var documentUri: String = "",
    var fileName: String = "",
    var isSelected: Boolean = false,
    var fileSize: Long = 0,
    var lastModified: Long = 0,
    var extension: String = ""
)
