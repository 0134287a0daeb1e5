/*
 * Combines three separate roles in one class. It is a window insets listener that pads a view for
 * the system bars, a Long validator for div parsing, and an apply function over h_2. The mode
 * value affects only isValid.
 */
package app.bootstrap

import A2.h_2
import V7.e_2
import Zd.m_2
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.div.internal.parser.ValueValidator
import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.v_2

/**
 * Shared insets listener, value validator and mapping function; [mode] picks the validator variant.
 */
class WindowInsetsValidator(val mode: Int) : OnApplyWindowInsetsListener, ValueValidator<Long>, e_2<h_2, Any?> {
    override fun isValid(value: Long): Boolean {
        return when (mode) {
            // Both branches accept zero and positive values, so 0L and 5L pass and -1L fails
            // whatever the mode.
            2 -> value >= 0L
            else -> value >= 0L
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Apply the insets as not to go off-screen
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)

        return insets
    }

    override fun apply(value: h_2): Any? {
        return W7.v_2.o(value.b)
    }

    companion object {
        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int, factory: F_2): m_2<*, *> {
            return factory.g(v_2(owner, name, signature, flags))
        }
    }
}
