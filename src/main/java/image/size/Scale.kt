/*
 * Declares two scaling modes, FILL and FIT, with no extra state.
 */
package image.size

enum class Scale {
    FILL, FIT
}
