/*
 * Formats byte counts as readable sizes in 1024-based units, reports used space on the data
 * partition, and picks a resource for a file extension.
 */
package app.support

import android.os.Environment
import android.os.StatFs
import com.talredor.iquitos.mainapp.R
import java.text.DecimalFormat

object StorageUtils {

    fun formatFileSize(bytes: Long): String {
        val kb: Long = 1024;
        val mb = kb * kb;
        val gb = mb * kb;
        val tb = gb * kb;

        // Each branch divides by the largest power of 1024 not above the value. For example, 1536
        // bytes is 1.5 times 1024 and prints as "1.5 KB". Negative counts fall into this first
        // branch.
        return if (bytes < kb) {
            formatDecimal(bytes.toDouble()) + " byte"
        } else if (kb <= bytes && bytes < mb) {
            formatDecimal(bytes.toDouble() / kb) + " KB"
        } else if (mb <= bytes && bytes < gb) {
            formatDecimal(bytes.toDouble() / mb) + " MB"
        } else if (gb <= bytes && bytes < tb) {
            formatDecimal(bytes.toDouble() / gb) + " GB"
        } else if (tb <= bytes && bytes < kb * tb) {
            formatDecimal(bytes.toDouble() / tb) + " TB"
        } else if (kb * tb <= bytes && bytes < kb * kb * tb) {
            formatDecimal(bytes.toDouble() / (kb * tb)) + " PB"
        } else if (bytes >= kb * kb * tb) {
            formatDecimal(bytes.toDouble() / (kb * kb * tb)) + " EB"
        } else {
            "???"
        }
    }

    fun formatDecimal(value: Double): String {
        // Keeps at most two fraction digits and drops trailing zeros, so 2.0 prints as "2". The
        // decimal separator follows the default locale.
        return DecimalFormat("#.##").format(value)
    }

    fun getUsedStorage(): Long {
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        // Total blocks minus available blocks, times the block size, for the partition that holds
        // the data directory.
        return statFs.blockCountLong * statFs.blockSizeLong - statFs.availableBlocksLong * statFs.blockSizeLong
    }

    fun getFileIconRes(extension: String): Int {
        // Matching is case-sensitive; other extensions get the unknown-file icon.
        return if (extension.equals("pdf", false)) {
            R.color.file_pdf;
        } else if (extension.equals("ppt", false)) {
            R.color.file_ppt;
        } else if (extension.equals("xls", false)) {
            R.color.file_xls;
        } else {
            if (extension.equals("zip", false) || extension.equals("rar", false)) {
                return R.color.file_zip;
            }
            R.drawable.file_unkown
        }
    }
}
