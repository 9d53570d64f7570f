// Stand-in for an R8 lambda group of the Firebase Realtime Database (the Runnable that hands a new
// auth token to a token-change listener); Firebase is not served here. Only the case constructed.
package g0;

import l8.n0_2;

/**
 * Case 8: gives the token of the id-token result to the token-change listener.
 */
public final class g_2 implements Runnable {
    public final int caseNumber;
    public final Object first;
    public final Object second;

    public g_2(int caseNumber, Object first, Object second) {
        this.caseNumber = caseNumber;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (caseNumber) {
            case 8:
                ((n0_2.b_2) first).a(((k7.c_2) second).a);
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
