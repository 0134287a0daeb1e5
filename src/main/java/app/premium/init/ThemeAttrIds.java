/*
 * Groups attribute id arrays for four themed screens: purchase, no cross sale, limited offer and
 * onboarding.
 */
package app.premium.init;

// Styleable attribute id arrays
public final class ThemeAttrIds {

    /**
     * When an array is passed to obtainStyledAttributes, TypedArray indexes follow its order, so
     * reordering shifts every index.
     */
    public static final int[] PURCHASE_THEME_ATTRS = {
        2130969074,
        2130969280,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130970017,
        2130970018,
        2130970185,
        2130970243,
    };

    public static final int[] NO_CROSS_SALE_THEME_ATTRS = {
        2130968711,
    };

    public static final int[] LIMITED_OFFER_THEME_ATTRS = {
        2130969750,
        2130969751,
        2130969752,
        2130969753,
    };

    public static final int[] ONBOARDING_THEME_ATTRS = {
        2130969897,
        2130969908,
    };
}
