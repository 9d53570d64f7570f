// Stand-in for an R8 lambda group of the Firebase Realtime Database token providers (their
// DeferredHandler lambdas); Firebase is not served here. Only the cases the providers construct.
package d0;

import firebase.database.MessagingTokenProvider;
import firebase.database.SecondaryTokenProvider;

/**
 * Stores the resolved provider instance into the token provider's instanceRef.
 */
public final class b_2 implements f9.a_2.a_3 {
    public final Object target;
    public final int caseNumber;

    public b_2(Object target, int caseNumber) {
        this.target = target;
        this.caseNumber = caseNumber;
    }

    @Override
    public void d(f9.b_2 provider) {
        switch (caseNumber) {
            case 7:
                ((MessagingTokenProvider) target).instanceRef.set((m7.b_2) provider.get());
                return;
            case 8:
                ((SecondaryTokenProvider) target).instanceRef.set((q7.b_2) provider.get());
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
