/*
 * When invoked, builds an annotation-style string from a type and its argument map.
 */
package app.reflect;

import Ed.x_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnnotationToString implements Function0<String> {
    public final Map<String, ?> arguments;
    public final Class<?> type;

    public AnnotationToString(Class<?> cls, Map<String, ?> map) {
        this.type = cls;
        this.arguments = map;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append('@');
        // getCanonicalName returns null for local and anonymous classes, and StringBuilder then
        // appends the text null.
        sb.append(this.type.getCanonicalName());
        // Appends the arguments joined by ", " inside parentheses.
        x_2.Y(this.arguments.entrySet(), sb, ", ", "(", ")", AnnotationEntryFormatter.INSTANCE, 48);
        return sb.toString();
    }
}
