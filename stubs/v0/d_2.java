// Stand-in for an R8 lambda group of the Firebase Realtime Database (the failure listener of an
// App Check token request); Firebase is not served here. Only the case constructed.
package v0;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Case 7: passes the failure's message to the token callback.
 */
public final class d_2 implements OnFailureListener {
    public final Object target;
    public final int caseNumber;

    public d_2(Object target, int caseNumber) {
        this.target = target;
        this.caseNumber = caseNumber;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (caseNumber) {
            case 7:
                ((l8.e) target).b(exception.getMessage());
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
