package media

import java.io.File

/**
 * A media file that the viewers can show.
 */
interface MediaFileItem {
    val file: File
    val mediaType: MediaType
}
