// Stand-in for an R8 lambda group of the Firebase Realtime Database (the Runnable that posts a token
// error to the waiting callback); Firebase is not served here. Only the case constructed.
package v3;

import l8.n0_2;

/**
 * Case 6: hands the error message to the token callback.
 */
public final class h_2 implements Runnable {
    public final int caseNumber;
    public final Object first;
    public final Object second;

    public h_2(int caseNumber, Object first, Object second) {
        this.caseNumber = caseNumber;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (caseNumber) {
            case 6:
                ((n0_2.a_2) first).b((String) second);
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
