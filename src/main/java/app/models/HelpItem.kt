package app.models

/**
 * One help topic: its title and its text, which may hold spans such as a link.
 */
data class HelpItem(val title: String, val text: CharSequence)
