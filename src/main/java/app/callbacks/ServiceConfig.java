/*
 * One stateless class that bundles several fixed behaviours: a check for non-negative Long values,
 * a check for non-empty lists, a scheduled executor supplier, an extractor array and bundle
 * parsing.
 */
package app.callbacks;

import components.ComponentContainer;
import components.ComponentFactory;

import android.os.Bundle;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import yads.h73;
import yads.mq0;
import yads.rq0;
import yads.tv0;
import yads.wq;
import yads.xq;

public final class ServiceConfig implements wq, rq0, ComponentFactory, ValueValidator, ListValidator {

    @Override
    public boolean isValid(Object o) {
        return (long) o >= 0;
    }

    @Override
    public boolean isValid(List list) {
        // An empty list fails, and a list of one element or more passes.
        return list.size() >= 1;
    }

    /**
     * The set drops duplicates, so passing the same string four times adds one entry.
     */
    public static void addStrings(HashSet set, String str, String str2, String str3, String str4) {
        set.add(str);
        set.add(str2);
        set.add(str3);
        set.add(str4);
    }

    @Override
    public Object create(ComponentContainer container) {
        // The result is cast to ScheduledExecutorService, so whatever ExecutorsRegistrar.b
        // supplies must be of that type.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public mq0[] createExtractors_3() {
        return tv0.a();
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return h73.a(bundle);
    }
}
