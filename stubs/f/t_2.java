// Stand-in for an R8 lambda group of the Firebase Realtime Database (the Runnable that hands a new
// App Check token to a token-change listener); Firebase is not served here. Unrelated to the
// AppCompat names of package f. Only the case constructed.
package f;

import l8.n0_2;

/**
 * Case 6: gives the token of the App Check result to the token-change listener.
 */
public final class t_2 implements Runnable {
    public final int caseNumber;
    public final Object first;
    public final Object second;

    public t_2(int caseNumber, Object first, Object second) {
        this.caseNumber = caseNumber;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (caseNumber) {
            case 6:
                ((n0_2.b_2) first).a(((k9.b_2) second).a);
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
