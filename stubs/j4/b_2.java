// Stand-in for an R8 lambda group of the Firebase Realtime Database (the success listener of an
// auth token request); Firebase is not served here. Only the case constructed.
package j4;

import app.auth.credential.q;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Case 3: passes the token of the result to the token callback.
 */
public final class b_2 implements OnSuccessListener<Object> {
    public final Object target;
    public final int caseNumber;

    public b_2(Object target, int caseNumber) {
        this.target = target;
        this.caseNumber = caseNumber;
    }

    @Override
    public void onSuccess(Object result) {
        switch (caseNumber) {
            case 3:
                ((l8.e) target).a(((q) result).a);
                return;
            default:
                throw new IllegalArgumentException("unknown case " + caseNumber);
        }
    }
}
