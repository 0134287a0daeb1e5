/*
 * Size of one side of a view, either an exact pixel count or Undefined for a side with no fixed
 * size; ViewSizeResolver.resolveDimension produces both kinds.
 */
package image.size;

public interface ViewDimension {

    public final class Pixels implements ViewDimension {

        public final int px;

        public Pixels(int px) {
            this.px = px;
        }

        /**
         * Equality is by pixel value alone, so one Pixels(180) equals another Pixels(180);
         * hashCode uses the same int to stay consistent with it.
         */
        @Override
        public final boolean equals(Object other) {
            if (other instanceof ViewDimension.Pixels) {
                return this.px == ((ViewDimension.Pixels) other).px;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.px);
        }

        @Override
        public final String toString() {
            return "Pixels(px=" + this.px + ')';
        }
    }

    public final class Undefined implements ViewDimension {

        public static final ViewDimension.Undefined UNDEFINED = new ViewDimension.Undefined();

        /**
         * Any Undefined instance equals any other, and hashCode is a constant, so extra instances
         * behave like UNDEFINED in sets and maps.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewDimension.Undefined)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2093724603;
        }

        @Override
        public final String toString() {
            return "Undefined";
        }
    }

}
