/*
 * Casts both arguments to ProductInfo and walks offers, phase group and phases for each, taking
 * element 0 of each list, then hands the two amounts to compareValues.
 */
package app.ads;

import java.util.Comparator;
import java.util.List;

import billing.ProductInfo;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders products by the amount of the first phase of their first offer; a product whose chain
 * hits a null yields null, which compareValues puts first.
 */
public final class PurchaseTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        List<ProductInfo.Offer> offerDetails1 = ((ProductInfo) a).offers;
        Long priceA = null;
        if (offerDetails1 != null) {
            // A null list or null element falls back to a null amount. An empty offers list
            // instead makes get(0) throw IndexOutOfBoundsException.
            ProductInfo.Offer offerDetail1 = offerDetails1.get(0);
            if (offerDetail1 != null) {
                final ProductInfo.PhaseGroup pricingPhases1 = offerDetail1.phaseGroup;
                if (pricingPhases1 != null) {
                    final List<ProductInfo.Phase> pricingPhaseList1 = pricingPhases1.phases;
                    if (pricingPhaseList1 != null) {
                        final ProductInfo.Phase pricingPhase1 = pricingPhaseList1.get(0);
                        if (pricingPhase1 != null) {
                            priceA = pricingPhase1.amount;
                        }
                    }
                }
            }
        }
        Long priceB = null;
        List<ProductInfo.Offer> offerDetails2 = ((ProductInfo) b).offers;
        if (offerDetails2 != null) {
            final ProductInfo.Offer offerDetail2 = offerDetails2.get(0);
            if (offerDetail2 != null) {
                final ProductInfo.PhaseGroup pricingPhases2 = offerDetail2.phaseGroup;
                if (pricingPhases2 != null) {
                    final List<ProductInfo.Phase> pricingPhaseList2 = pricingPhases2.phases;
                    if (pricingPhaseList2 != null) {
                        final ProductInfo.Phase pricingPhase2 = pricingPhaseList2.get(0);
                        if (pricingPhase2 != null) {
                            priceB = pricingPhase2.amount;
                        }
                    }
                }
            }
        }
        // For example, amounts 4990000 and 9990000 give a negative result, so the first product
        // sorts before the second. Two nulls compare as equal.
        return ComparisonsKt.compareValues(priceA, priceB);
    }
}
