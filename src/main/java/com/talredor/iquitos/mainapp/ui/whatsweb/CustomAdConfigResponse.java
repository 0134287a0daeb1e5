/*
 * Holds an ad configuration made of a show flag, seven text fields and two country lists, and
 * builds it from decoded input through the nested serializer. The serializer's static block
 * registers ten names in index order 0–9. Its method c reads the values either in one fixed pass
 * or through an index loop, and records each index it reads as a bit in a mask. The constructor
 * takes that mask and assigns the fields only when all ten low bits are set. equals, hashCode and
 * toString all walk the fields in the same order, from showAd first to blacklistCountries last.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import b0.r.c.j;

import d.j.d.w.h;

import java.util.List;

import u.b.b;
import u.b.f;
import u.b.i;
import u.b.j.e;
import u.b.l.h1;
import u.b.l.v0;
import u.b.l.w0;
import u.b.l.w_2;

@f
public final class CustomAdConfigResponse {
    /**
     * Created through the one-argument constructor with null; that argument is never read, so it
     * behaves like the no-argument form.
     */
    public static final Companion Companion = new Companion(null);
    public final String actionName;
    public final String adContent;
    public final String adImageUrl;
    public final String adTitle;
    public final String adUrl;
    public final List<String> blacklistCountries;
    public final String blacklistMode;
    public final String mode;
    public final boolean showAd;
    public final List<String> whitelistCountries;

    public static final class Companion {
        public Companion() {
        }

        public Companion(b0.r.c.f marker) {
        }

        /**
         * Returns the shared singleton, so every caller gets the same serializer and the same
         * descriptor.
         */
        public final b<CustomAdConfigResponse> serializer() {
            return CustomAdConfigResponseSerializer.INSTANCE;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result * 31 + fieldHash, where a null field
        // adds 0; these are the same fields equals compares, so equal objects hash alike. With
        // showAd true and every other field null, the result is 1 multiplied by 31 nine times,
        // wrapping on int overflow.
        boolean showAd = this.showAd;
        int showAdHash = showAd ? 1 : 0;
        int result = showAdHash * 31;
        String adTitle = this.adTitle;
        int lastHash = 0;
        int titleHash = (result + (adTitle != null ? adTitle.hashCode() : 0)) * 31;
        String adContent = this.adContent;
        int contentHash = (titleHash + (adContent != null ? adContent.hashCode() : 0)) * 31;
        String adImageUrl = this.adImageUrl;
        int imageUrlHash = (contentHash + (adImageUrl != null ? adImageUrl.hashCode() : 0)) * 31;
        String adUrl = this.adUrl;
        int urlHash = (imageUrlHash + (adUrl != null ? adUrl.hashCode() : 0)) * 31;
        String actionName = this.actionName;
        int actionHash = (urlHash + (actionName != null ? actionName.hashCode() : 0)) * 31;
        String mode = this.mode;
        int modeHash = (actionHash + (mode != null ? mode.hashCode() : 0)) * 31;
        String blacklistMode = this.blacklistMode;
        int blacklistModeHash = (modeHash + (blacklistMode != null ? blacklistMode.hashCode() : 0)) * 31;
        List<String> whitelist = this.whitelistCountries;
        int whitelistHash = (blacklistModeHash + (whitelist != null ? whitelist.hashCode() : 0)) * 31;
        List<String> blacklist = this.blacklistCountries;
        // The last field is added without a trailing * 31, which is why it sits outside the chain.
        if (blacklist != null) {
            lastHash = blacklist.hashCode();
        }
        return whitelistHash + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = d.e.c.a.a.A("CustomAdConfigResponse(showAd=");
        builder.append(this.showAd);
        builder.append(", adTitle=");
        builder.append(this.adTitle);
        builder.append(", adContent=");
        builder.append(this.adContent);
        builder.append(", adImageUrl=");
        builder.append(this.adImageUrl);
        builder.append(", adUrl=");
        builder.append(this.adUrl);
        builder.append(", actionName=");
        builder.append(this.actionName);
        builder.append(", mode=");
        builder.append(this.mode);
        builder.append(", blacklistMode=");
        builder.append(this.blacklistMode);
        builder.append(", whitelistCountries=");
        builder.append(this.whitelistCountries);
        builder.append(", blacklistCountries=");
        builder.append(this.blacklistCountries);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAdConfigResponse)) {
            return false;
        }
        CustomAdConfigResponse customAdConfigResponse = (CustomAdConfigResponse) obj;
        // showAd is compared directly, and the nine reference fields go through j.a in the same
        // order hashCode folds them, stopping at the first mismatch.
        return this.showAd == customAdConfigResponse.showAd && j.a(this.adTitle, customAdConfigResponse.adTitle) && j.a(this.adContent, customAdConfigResponse.adContent) && j.a(this.adImageUrl, customAdConfigResponse.adImageUrl) && j.a(this.adUrl, customAdConfigResponse.adUrl) && j.a(this.actionName, customAdConfigResponse.actionName) && j.a(this.mode, customAdConfigResponse.mode) && j.a(this.blacklistMode, customAdConfigResponse.blacklistMode) && j.a(this.whitelistCountries, customAdConfigResponse.whitelistCountries) && j.a(this.blacklistCountries, customAdConfigResponse.blacklistCountries);
    }

    public static final class CustomAdConfigResponseSerializer implements w_2<CustomAdConfigResponse> {
        public static final CustomAdConfigResponseSerializer INSTANCE;
        public static final e descriptor;

        static {
            CustomAdConfigResponseSerializer customAdConfigResponseSerializer = new CustomAdConfigResponseSerializer();
            INSTANCE = customAdConfigResponseSerializer;
            // The count 10 and the names registered below must stay aligned with indices 0–9 in c,
            // with the order in d and with the 1023 mask; every name except showAd and mode is in
            // snake_case.
            v0 generatedDescriptor = new v0("com.talredor.iquitos.mainapp.ui.whatsweb.CustomAdConfigResponse", customAdConfigResponseSerializer, 10);
            generatedDescriptor.i("showAd", false);
            generatedDescriptor.i("ad_title", false);
            generatedDescriptor.i("ad_content", false);
            generatedDescriptor.i("ad_image_url", false);
            generatedDescriptor.i("ad_url", false);
            generatedDescriptor.i("action_name", false);
            generatedDescriptor.i("mode", false);
            generatedDescriptor.i("blacklist_mode", false);
            generatedDescriptor.i("whitelist_countries", false);
            generatedDescriptor.i("blacklist_countries", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public Object c(u.b.k.b decoder) {
            j.e(decoder, "decoder");
            e desc = descriptor;
            u.b.k.a input = decoder.p(desc);
            // one bit per field that was read
            int seen = 0;
            boolean showAd;
            String adTitle;
            String adContent;
            String adImageUrl;
            String adUrl;
            String actionName;
            String mode;
            String blacklistMode;
            Object whitelistCountries;
            Object blacklistCountries;
            // When input.w() is true, every field is read once in index order and seen becomes
            // Integer.MAX_VALUE. Its low ten bits are all set, so the constructor check always
            // passes on this path.
            if (input.w()) {
                showAd = input.r(desc, 0);
                adTitle = input.s(desc, 1);
                adContent = input.s(desc, 2);
                adImageUrl = input.s(desc, 3);
                adUrl = input.s(desc, 4);
                actionName = input.s(desc, 5);
                mode = input.s(desc, 6);
                blacklistMode = input.s(desc, 7);
                h1 stringSerializer = h1.b;
                // Both list fields use a fresh u.b.l.e around h1.b, matching indices 8 and 9 of
                // d(), and pass null as the prior value.
                whitelistCountries = input.k(desc, 8, new u.b.l.e(stringSerializer), null);
                blacklistCountries = input.k(desc, 9, new u.b.l.e(stringSerializer), null);
                seen = Integer.MAX_VALUE;
            } else {
                // These defaults stand for indices that never appear in the loop, but they only
                // reach an object if the constructor's mask check passes, which needs every bit.
                showAd = false;
                adTitle = null;
                adContent = null;
                adImageUrl = null;
                adUrl = null;
                actionName = null;
                mode = null;
                blacklistMode = null;
                whitelistCountries = null;
                blacklistCountries = null;
                boolean more = true;
                while (more) {
                    // Indices arrive in whatever order input.v yields them: -1 ends the loop, and
                    // any value outside 0–9 throws i with that index. A repeated index overwrites
                    // the earlier value and sets the same bit again.
                    int index = input.v(desc);
                    switch (index) {
                        case -1:
                            more = false;
                            break;
                        case 0:
                            showAd = input.r(desc, 0);
                            // Bit n marks index n; for example, reading only indices 0, 1 and 9
                            // leaves seen = 1 + 2 + 512 = 515.
                            seen |= 1;
                            break;
                        case 1:
                            adTitle = input.s(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            adContent = input.s(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            adImageUrl = input.s(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            adUrl = input.s(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            actionName = input.s(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            mode = input.s(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            blacklistMode = input.s(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            // The current list is passed back to input.k, so a repeated index 8
                            // hands over what was read before.
                            whitelistCountries = input.k(desc, 8, new u.b.l.e(h1.b), whitelistCountries);
                            seen |= 256;
                            break;
                        case 9:
                            blacklistCountries = input.k(desc, 9, new u.b.l.e(h1.b), blacklistCountries);
                            seen |= 512;
                            break;
                        default:
                            throw new i(index);
                    }
                }
            }
            // Runs after either path and before construction, so a failed mask check in the
            // constructor happens after input.e.
            input.e(desc);
            // The list fields are cast from Object without a check; seen decides whether
            // construction succeeds.
            return new CustomAdConfigResponse(seen, showAd, adTitle, adContent, adImageUrl, adUrl, actionName, mode, blacklistMode, (List) whitelistCountries, (List) blacklistCountries);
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
            h1 stringSerializer = h1.b;
            // Element order follows the indices: u.b.l.h.b at 0 for the boolean, h1.b at 1–7 for
            // the strings, and list wrappers at 8 and 9, the same shapes that c reads.
            return new b[]{u.b.l.h.b, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, new u.b.l.e(stringSerializer), new u.b.l.e(h1.b)};
        }
    }

    public CustomAdConfigResponse(int seenFields, boolean showAd, String adTitle, String adContent, String adImageUrl, String adUrl, String actionName, String mode, String blacklistMode, List whitelistCountries, List blacklistCountries) {
        // all ten fields are required
        if (1023 != (seenFields & 1023)) {
            // For a mask of 511, where index 9 was never read, 511 & 1023 = 511, which differs
            // from 1023. h.D1 then receives the mask and the descriptor, and throw null stops the
            // constructor before any field is assigned. Bits above 9 are dropped by the &, so
            // Integer.MAX_VALUE passes.
            h.D1(seenFields, 1023, CustomAdConfigResponseSerializer.INSTANCE.a());
            throw null;
        }
        this.showAd = showAd;
        this.adTitle = adTitle;
        this.adContent = adContent;
        this.adImageUrl = adImageUrl;
        this.adUrl = adUrl;
        this.actionName = actionName;
        this.mode = mode;
        this.blacklistMode = blacklistMode;
        this.whitelistCountries = whitelistCountries;
        this.blacklistCountries = blacklistCountries;
    }
}
