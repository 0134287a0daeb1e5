/*
 * One class serves several unrelated interfaces at once. As a Long validator it accepts only
 * non-negative values. Component and bundle requests are forwarded to external factory calls. For
 * tab pagers it builds a MaxCardHeightCalculator from the callbacks it is given. The companion
 * object holds standalone static helpers for argument lookup, string building, JSON lookup and
 * span styling.
 */
package app.config

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.applovin.impl.h5_2
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import components.ComponentRegistry
import components.InstanceFactory
import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import yads.p63
import yads.wq
import yads.xq

class LongValidator(
    @JvmField val index: Int,
) : InstanceFactory, HeightCalculatorFactory, ValueValidator<Long>, wq {
    override fun isValid(v: Long): Boolean =
        when (index) {
            // Index 6 and every other index apply the same rule: 0 is valid and -1 is not.
            6 -> v >= 0L
            else -> v >= 0L
        }

    override fun getComponent(componentRegistry: ComponentRegistry): Any = TransportRegistrar.c(componentRegistry)

    override fun fromBundle_2(bundle: Bundle): xq = p63.a(bundle)

    override fun getCardHeightCalculator(
        pager: ViewGroup,
        calculateTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator = MaxCardHeightCalculator(pager, calculateTabHeight, getTabCount)

    companion object {
        /** Null-checks both values under the given parameter names, then returns the argument at [index]. */
        @JvmStatic
        fun getArgument(
            evaluable: Evaluable?,
            evaluableName: String,
            args: List<*>?,
            argsName: String,
            index: Int,
        ): Any? {
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            // An index outside the list throws IndexOutOfBoundsException.
            return args!![index]
        }

        @JvmStatic
        fun concat(suffix: Char, prefix: String, middle: String): String =
            StringBuilder(prefix).append(middle).append(suffix).toString()

        @JvmStatic
        fun appendClass(factory: F_2, type: Class<*>, builder: StringBuilder): String {
            // This appends to the caller's builder in place and returns the builder's whole
            // content, not just the appended part.
            builder.append(factory.b(type))
            return builder.toString()
        }

        @JvmStatic
        fun getJsonObject(key: String, source: h5_2): JSONObject = source.a(key, JSONObject())

        @JvmStatic
        fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            // A new StyleSpan is made on each call and covers start to end under the given flags.
            builder.setSpan(StyleSpan(style), start, end, flags)
        }
    }
}
