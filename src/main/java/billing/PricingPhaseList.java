package billing;

import java.util.ArrayList;

/**
 * The pricing phases of a subscription offer, in order; the last is the regular price.
 */
public final class PricingPhaseList {
    public final ArrayList<PricingPhase> phases;

    public PricingPhaseList(ArrayList<PricingPhase> phases) {
        this.phases = phases;
    }
}
