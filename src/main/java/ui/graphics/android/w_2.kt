package ui.graphics.android

import android.graphics.Canvas

/**
 * Class which allows to "unwrap" an AndroidCanvas and get the
 * underlying Canvas instance
 */
object w_2 {
    val a = Canvas()
    /**
     * Obtain the underlying Canvas instance of the given canvas,
     * which must be an AndroidCanvas
     */
    fun a(target: N_2): Canvas {
        // This throws ClassCastException when given any other N_2 implementation.
        return (target as AndroidCanvas).a
    }
}
