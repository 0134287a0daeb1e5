/*
 * Holds two required flags, showAd and showUpdater, decoded through the nested serializer, whose
 * descriptor registers them as indices 0 and 1. The method c either reads both flags in order or
 * loops over indices, marking each read in a two-bit mask. The constructor completes only when
 * both bits are set.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import b0.r.c.j;

import d.j.d.w.h;

import u.b.b;
import u.b.f;
import u.b.i;
import u.b.j.e;
import u.b.l.v0;
import u.b.l.w0;
import u.b.l.w_2;

@f
public final class SimpleAppConfigResponse {
    /**
     * Created with null through the one-argument constructor, which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    public final boolean showAd;
    public final boolean showUpdater;

    public static final class Companion {
        public Companion() {
        }

        public Companion(b0.r.c.f marker) {
        }

        public final b<SimpleAppConfigResponse> serializer() {
            return SimpleAppConfigResponseSerializer.INSTANCE;
        }
    }

    public static final class SimpleAppConfigResponseSerializer implements w_2<SimpleAppConfigResponse> {
        public static final SimpleAppConfigResponseSerializer INSTANCE;
        public static final e descriptor;

        static {
            SimpleAppConfigResponseSerializer simpleAppConfigResponseSerializer = new SimpleAppConfigResponseSerializer();
            INSTANCE = simpleAppConfigResponseSerializer;
            v0 generatedDescriptor = new v0("com.talredor.iquitos.mainapp.ui.whatsweb.SimpleAppConfigResponse", simpleAppConfigResponseSerializer, 2);
            generatedDescriptor.i("showAd", false);
            generatedDescriptor.i("showUpdater", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public Object c(u.b.k.b decoder) {
            boolean showAd;
            boolean showUpdater;
            int seen;
            j.e(decoder, "decoder");
            e desc = descriptor;
            u.b.k.a input = decoder.p(desc);
            // On this path seen is Integer.MAX_VALUE, whose low two bits are set, so the
            // constructor check passes.
            if (input.w()) {
                seen = Integer.MAX_VALUE;
                showAd = input.r(desc, 0);
                showUpdater = input.r(desc, 1);
            } else {
                showAd = false;
                showUpdater = false;
                boolean more = true;
                // one bit per field that was read
                int readMask = 0;
                while (more) {
                    // -1 ends the loop, 0 and 1 set the matching flag and bit, and any other index
                    // throws i with that value; a payload with only index 1 leaves readMask = 2.
                    int index = input.v(desc);
                    if (index == -1) {
                        more = false;
                    } else if (index == 0) {
                        showAd = input.r(desc, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        showUpdater = input.r(desc, 1);
                        readMask |= 2;
                    } else {
                        throw new i(index);
                    }
                }
                seen = readMask;
            }
            input.e(desc);
            return new SimpleAppConfigResponse(seen, showAd, showUpdater);
        }

        @Override
        public e a() {
            return descriptor;
        }

        @Override
        public b<?>[] b() {
            return w0.a;
        }

        @Override
        public b<?>[] d() {
            // One u.b.l.h.b per flag, in index order.
            return new b[]{u.b.l.h.b, u.b.l.h.b};
        }
    }

    public SimpleAppConfigResponse(int seenFields, boolean showAd, boolean showUpdater) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            // With readMask = 2, 2 & 3 = 2, which differs from 3, so h.D1 gets the mask and the
            // descriptor, and throw null stops construction before either flag is assigned.
            h.D1(seenFields, 3, SimpleAppConfigResponseSerializer.INSTANCE.a());
            throw null;
        }
        this.showAd = showAd;
        this.showUpdater = showUpdater;
    }

    @Override
    public int hashCode() {
        // Computes showAd * 31 + showUpdater with true counted as 1: (true, false) gives 31,
        // (false, true) gives 1 and both true gives 32, so the four states never collide.
        boolean showAd = this.showAd;
        int showAdHash = showAd ? 1 : 0;
        int result = showAdHash * 31;
        boolean showUpdater = this.showUpdater;
        return result + (showUpdater ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = d.e.c.a.a.A("SimpleAppConfigResponse(showAd=");
        builder.append(this.showAd);
        builder.append(", showUpdater=");
        builder.append(this.showUpdater);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleAppConfigResponse)) {
            return false;
        }
        SimpleAppConfigResponse simpleAppConfigResponse = (SimpleAppConfigResponse) obj;
        // Compares both flags directly, the same two inputs that hashCode uses.
        return this.showAd == simpleAppConfigResponse.showAd && this.showUpdater == simpleAppConfigResponse.showUpdater;
    }
}
