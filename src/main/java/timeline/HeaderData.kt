package timeline

/**
 * The header drawn above a group of timeline rows.
 */
data class HeaderData(val title: String)
