package app.compose2

import androidx.compose.ui.layout.u_2

// Kind 0 places the target at the origin; any other kind looks up a matcher group by its index.
class TaggedFunction(val target: Any?, val kind: Int) : Sd.l<Any?, Any?> {
    /**
     * The argument is read as a placement scope when kind is 0 and as a group index for any other
     * kind.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val unit = p as u_2.a_2;
                u_2.a_2.v(unit, target as u_2, 0, 0);
                return Unit
            }
        }
        val literalState = p as Int;
        var m = target as kf.h_2.b;
        val matcher: java.util.regex.Matcher = m.`this$0`.a;
        val matchRange: Yd.h_2 = Yd.j_2.j(matcher.start(literalState), matcher.end(literalState));
        // A group that did not take part in the match reports -1 from start() and end(), and such
        // a group yields null.
        if (matchRange.b >= 0) {
            val groupText = matcher.group(literalState);
            return kf.f_2(groupText, matchRange)
        } else {
            return null
        };
    }
}
