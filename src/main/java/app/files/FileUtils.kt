package app.files

/**
 * File name helpers.
 */
object FileUtils {
    /**
     * The extension of the path's file name without the dot, e.g. "pdf"; empty when it has none.
     */
    fun getFileExtension(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "")
}
