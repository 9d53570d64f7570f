// Stand-in for the Play Billing library's ProductDetails; the library is not served here. Only the
// subscription offers with their pricing phases, which the app reads to order products by price.
package billing;

import java.util.List;

public final class ProductInfo {
    /** Subscription offers; null for a product that is not a subscription. */
    public final List<Offer> offers;

    public ProductInfo(List<Offer> offers) {
        this.offers = offers;
    }

    public static final class Offer {
        public final PhaseGroup phaseGroup;

        public Offer(PhaseGroup phaseGroup) {
            this.phaseGroup = phaseGroup;
        }
    }

    public static final class PhaseGroup {
        public final List<Phase> phases;

        public PhaseGroup(List<Phase> phases) {
            this.phases = phases;
        }
    }

    public static final class Phase {
        /** Price in micro-units of the currency. */
        public final long amount;

        public Phase(long amount) {
            this.amount = amount;
        }
    }
}
