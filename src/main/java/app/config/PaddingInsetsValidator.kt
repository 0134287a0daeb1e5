package app.config

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import components.ComponentRegistry
import components.InstanceFactory
import decoding.ResourceDecoder
import decoding.ResourceExtractor
import extractors.StreamExtractor
import graphics.Insets
import kotlin.jvm.internal.Intrinsics
import lists.ListFunctions
import mediapreview.MediaPreviewActivity
import view.InsetsListener
import view.WindowInsetsState
import yads.mn0

/**
 * Stateless shared implementation of several callbacks, so one instance can serve every
 * registration.
 */
class PaddingInsetsValidator : InstanceFactory, mn0, InsetsListener, ResourceDecoder, ListValidator<String>, ValueValidator<Long> {
    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsState,
    ): WindowInsetsState {
        val state = MediaPreviewActivity.state
        val hVar = insets.impl
        // The inset type mask 7 is passed through unchanged; only its top and bottom are used.
        val bVar: Insets = hVar.getInsets(7)
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        // Horizontal padding is kept; only top and bottom are replaced by the insets, so repeated
        // calls do not accumulate.
        view.setPadding(paddingLeft, bVar.top, paddingRight, bVar.bottom)
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun createExtractors(): Array<ResourceExtractor> =
        arrayOf(StreamExtractor())

    override fun getComponent(componentRegistry: ComponentRegistry): Any = TransportRegistrar.b(componentRegistry)

    /**
     * Zero is accepted; only negative values fail.
     */
    override fun isValid(v: Long): Boolean = v >= 0L
    /**
     * An empty list is rejected; at least one entry is required.
     */
    override fun isValid(list: List<String>): Boolean = list.size >= 1

    companion object {
        /** Null-checks both values under the given parameter names, then picks the element of [values]. */
        @JvmStatic
        fun pickArgument(
            evaluable: Evaluable?,
            evaluableName: String,
            args: List<*>?,
            argsName: String,
            values: List<*>,
        ): Any? {
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            // args is only null-checked; the picked element comes from values alone.
            return ListFunctions.elementOf(values)
        }

        @JvmStatic
        fun setUnderlineSpan(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(UnderlineSpan(), start, end, flags)
        }
    }
}
