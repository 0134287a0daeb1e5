/*
 * Holds a minimum and a maximum qualifier and a predicate over Resources. The values are stored as
 * given, with no check that the minimum does not exceed the maximum.
 */
package app.ui;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ResourceCondition {
    public final int maxQualifier;
    public final int minQualifier;
    public final Function1<Resources, Boolean> predicate;

    public ResourceCondition(int i, int i2, Function1 predicate) {
        this.minQualifier = i;
        this.maxQualifier = i2;
        this.predicate = predicate;
    }
}
