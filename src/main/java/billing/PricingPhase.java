package billing;

/**
 * One pricing phase of a subscription offer, with its price as the store formats it.
 */
public final class PricingPhase {
    public final String formattedPrice;

    public PricingPhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
