package app.files

import android.content.Context
import app.cleaner.CleanerFileDetail
import java.io.File

object FileDetailReader {
    /**
     * The files in [directory], and with [recursive] those of its sub-folders too. Hidden files
     * (such as ".nomedia") are left out; a missing folder gives an empty list.
     */
    fun read(context: Context, directory: File, recursive: Boolean): List<CleanerFileDetail> {
        val details = ArrayList<CleanerFileDetail>()
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                if (recursive) details.addAll(read(context, file, true))
            } else if (!file.isHidden) {
                details.add(
                    CleanerFileDetail(
                        filePath = file.absolutePath,
                        fileName = file.name,
                        fileSize = file.length(),
                        lastModified = file.lastModified(),
                        extension = file.extension
                    )
                )
            }
        }
        return details
    }
}
