/*
 * Compares two SkuDetails only by priceValue, cheaper first.
 */
package app.purchase;

import com.anjlab.android.iab.v3.SkuDetails;

import java.util.Comparator;

/**
 * Comparator that orders {@link SkuDetails} by ascending price value.
 */
public final class SkuPriceComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        SkuDetails skuA = (SkuDetails) a;
        SkuDetails skuB = (SkuDetails) b;
        double priceA = skuA.priceValue;
        double priceB = skuB.priceValue;
        // For 0.99 against 1.99 this returns -1; equal prices, or a NaN price, give 0.
        return priceA > priceB ? 1 : (priceA < priceB ? -1 : 0);
    }
}
