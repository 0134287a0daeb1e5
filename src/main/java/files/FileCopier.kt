package files

import java.io.File

object FileCopier {
    /** Copies [file] into [directory] (created when missing) under its own name, replacing a copy. */
    fun copyToDirectory(file: File, directory: File): File {
        directory.mkdirs()
        return file.copyTo(File(directory, file.name), overwrite = true)
    }
}
