/*
 * One object serving five interfaces; the kind field only affects isValid, and the other methods
 * give the same result for every kind.
 */
package app.config;

import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ValueValidator;

import component.ComponentSource;
import component.InstanceFactory;

import container.FormatExtractor;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;

import mapping.Mapper;

import transform.MappedValue;

import yads.mq0;
import yads.pc_2;
import yads.rq0;

public final class KindValidator implements InstanceFactory, rq0, Mapper, ExtractorProvider, ValueValidator {
    public final int kind;

    @Override
    public mq0[] createExtractors_3() {
        return pc_2.a();
    }

    public KindValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Only a cast: an argument that is not a MappedValue throws ClassCastException.
        return (MappedValue) obj;
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        // Returns a fresh single-element array holding a new FormatExtractor on each call.
        return new ContainerExtractor[]{new FormatExtractor()};
    }

    @Override
    public Object create(ComponentSource source) {
        return TransportRegistrar.a(source);
    }

    @Override
    public boolean isValid(Object obj) {
        // Kind 4 accepts a Double in [0, 1], and every other kind accepts a Long of at least 0.
        // Example: kind 4 with 1.5 is false; kind 0 with 0L is true and with -1L false; a wrong
        // boxed type throws ClassCastException.
        switch (this.kind) {
            case 4:
                // A fraction in the range [0, 1].
                double doubleValue = ((Double) obj).doubleValue();
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
