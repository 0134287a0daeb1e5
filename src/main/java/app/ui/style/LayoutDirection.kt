/*
 * Tells whether content runs left-to-right or right-to-left.
 */
package app.ui.style

enum class LayoutDirection {
    Ltr,
    Rtl
}
