package app.cleaner

/**
 * One media category folder: its type, the total size of its files and how many there are.
 */
class CleanerFolderItem(val path: String) {
    var type: FileType = FileType.OTHER
    var size: Long = 0
    var count: Long = 0
}
