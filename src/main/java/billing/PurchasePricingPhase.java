package billing;

/**
 * The price of a one-time (in-app) product as the store formats it.
 */
public final class PurchasePricingPhase {
    public final String formattedPrice;

    public PurchasePricingPhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
