// Stand-in for the Play Billing library's AcknowledgePurchaseParams; the library is not served
// here. Only the purchase token the app sets.
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;
}
