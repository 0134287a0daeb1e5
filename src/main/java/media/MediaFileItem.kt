package media

import java.io.File

/**
 * A media file shown by the preview pager.
 */
interface MediaFileItem {
    val file: File
    val mediaType: MediaType
}
