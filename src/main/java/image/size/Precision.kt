/*
 * Declares two precision levels, EXACT and INEXACT, with no extra state.
 */
package image.size

public enum class Precision {
    EXACT, INEXACT
}
