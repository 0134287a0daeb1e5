/*
 * Models the consent state as four singleton subclasses. Each carries a flag telling ad code
 * whether to request non-personalized ads: NotRequired and Obtained set it to true, while Required
 * and Unknown set it to false. Equality and hashing depend only on the subclass, so instances
 * compare by kind.
 */
package app.consent;

public abstract class ConsentStatus {
    /**
     * Set once in the constructor. Each INSTANCE fixes the value for its kind, but the public
     * constructors let callers build instances holding the opposite value.
     */
    public final boolean isRequestNonPersonalizedAds;

    public static final class NotRequired extends ConsentStatus {
        public static final NotRequired INSTANCE = new NotRequired(true);

        @Override
        public final boolean equals(Object obj) {
            // Any two NotRequired objects are equal even if their flags differ, because the flag
            // is never compared; the other three kinds behave the same way.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotRequired)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with the type-only equals.
            return -495894595;
        }

        @Override
        public final String toString() {
            return "NotRequired";
        }

        public NotRequired(boolean z) {
            super(z);
        }
    }

    public static final class Obtained extends ConsentStatus {
        public static final Obtained INSTANCE = new Obtained(true);

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Obtained)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -486869063;
        }

        @Override
        public final String toString() {
            return "Obtained";
        }

        public Obtained(boolean z) {
            super(z);
        }
    }

    public static final class Required extends ConsentStatus {
        /**
         * False here means a Required state does not by itself ask for non-personalized ads.
         */
        public static final Required INSTANCE = new Required(false);

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Required)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1253274796;
        }

        @Override
        public final String toString() {
            return "Required";
        }

        public Required(boolean z) {
            super(z);
        }
    }

    public static final class Unknown extends ConsentStatus {
        public static final Unknown INSTANCE = new Unknown(false);

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1211433461;
        }

        @Override
        public final String toString() {
            return "Unknown";
        }

        public Unknown(boolean z) {
            super(z);
        }
    }

    /**
     * Stores whatever flag the subclass passes; nothing checks it against the subclass kind.
     */
    public ConsentStatus(boolean z) {
        this.isRequestNonPersonalizedAds = z;
    }
}
