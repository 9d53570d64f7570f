/*
 * Robolectric tests of the credential types: each is written to a parcel and read back through its
 * creator, with and without extra unknown field ids, and must write the same bytes again;
 * constructors and creators reject incomplete inputs; AuthStateHandler keeps or drops the
 * signed-in user depending on the error code. Parcels are built with SafeParcelWriter so a test
 * can hand a creator exactly the fields it wants.
 */
package app.auth.credential;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import accounts.AuthUser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCredentialsTest {
    /**
     * Raw bytes of what p writes; two objects with equal bytes wrote the same fields with the same
     * values.
     */
    private static byte[] bytes(Parcelable p) {
        Parcel out = Parcel.obtain();
        p.writeToParcel(out, 0);
        return out.marshall();
    }

    /** Reads back what p writes; with unknown, fields 98 and 99 come first inside the object. */
    private static Object read(Parcelable p, Parcelable.Creator<?> creator, boolean unknown) {
        Parcel in = Parcel.obtain();
        p.writeToParcel(in, 0);
        if (unknown) {
            Parcel body = in;
            in = Parcel.obtain();
            // Returns the header's start so finishObjectHeader can fill in the object's length
            // once the fields are written.
            int begin = SafeParcelWriter.beginObjectHeader(in);
            SafeParcelWriter.writeString(in, 99, "unknown", false);
            SafeParcelWriter.writeLong(in, 98, 7L);
            // Skips the object header of p: its id word and its length word.
            in.appendFrom(body, 8, body.dataSize() - 8);
            SafeParcelWriter.finishObjectHeader(in, begin);
        }
        // Rewinds to the start; the creator reads from the current position.
        in.setDataPosition(0);
        return creator.createFromParcel(in);
    }

    /**
     * An object holding only one string field with the given id, for checking what a creator does
     * with a partial or invalid input.
     */
    private static Parcel onlyField(int id, String value) {
        Parcel in = Parcel.obtain();
        int begin = SafeParcelWriter.beginObjectHeader(in);
        SafeParcelWriter.writeString(in, id, value, false);
        SafeParcelWriter.finishObjectHeader(in, begin);
        in.setDataPosition(0);
        return in;
    }

    @Test
    public void webSignInCredentialTravelsAndCopiesAndProvidersAreNamed() {
        zzags web = new zzags();
        OAuthCredential back = (OAuthCredential) read(OAuthCredential.fromWebSignInCredential(web), OAuthCredential.CREATOR, false);
        // A credential made from the web sign-in credential alone has no provider, even after the
        // round trip.
        assertNull(back.getProvider());
        // copy() shares the same web sign-in credential object rather than a new one.
        assertSame(back.webSignInCredential, ((OAuthCredential) back.copy()).webSignInCredential);
        assertEquals("github.com", new GithubCredential("t").getProvider());
        assertEquals("phone", new PhoneCredential(false, "s", "1", null, null).getProvider());
    }

    @Test
    public void creatorsReadWhatIsWrittenAndSkipUnknownIds() {
        // Each case pairs an instance with the creator that must read it.
        Object[][] cases = {
                {new GithubCredential("gh"), GithubCredential.CREATOR},
                {new PhoneCredential(true, "s", "123", "+1555", "proof"), PhoneCredential.CREATOR},
                {new OAuthCredential("google.com", "id", "acc", new zzags(), "pend", "sec", "nonce"), OAuthCredential.CREATOR},
                {new ForceResendingToken(), ForceResendingToken.CREATOR},
                {new EmailCredentialWithFlags("a", "b", true, false), new EmailCredentialCreator()},
                {new ExtendedCredential("1", "2", "3", "4", true, "6", false, "8", 9, "10"), new ExtendedCredentialCreator()},
                {new ProviderToken("p1", "p2", 3L, "p4"), new ProviderCredentialCreator()},
                {new SocialCredential(true, "s1", "s2", "s3", "s4"), new SocialCredentialCreator()},
                {new WebCredential("w1", "w2", 3L, new zzagq()), new WebCredentialCreator()},
        };
        for (Object[] c : cases) {
            Parcelable original = (Parcelable) c[0];
            // Each is read as written and again with fields 98 and 99 placed first, which the
            // creator must skip.
            for (boolean unknown : new boolean[] {false, true}) {
                Parcelable back = (Parcelable) read(original, (Parcelable.Creator<?>) c[1], unknown);
                assertEquals(original.getClass(), back.getClass());
                // Same bytes when written again means every field came back in its place.
                assertArrayEquals(original.getClass().getSimpleName(), bytes(original), bytes(back));
            }
        }
    }

    @Test
    public void githubCredentialRejectsEmptyToken() {
        assertThrows(IllegalArgumentException.class, () -> new GithubCredential(""));
        assertThrows(IllegalArgumentException.class, () -> new GithubCredential(null));
        // The creator checks the token like the constructor does, rejecting an empty one.
        assertThrows(IllegalArgumentException.class, () -> GithubCredential.CREATOR.createFromParcel(onlyField(1, "")));
    }

    @Test
    public void phoneCredentialNeedsSessionAndCodeOrPhoneAndProof() {
        new PhoneCredential(false, "s", "1", null, null);
        new PhoneCredential(false, null, null, "+1555", "proof");
        // Each lacks both complete pairs: session and non-empty code, or phone and proof.
        String[][] bad = {{null, null, null, null}, {"s", "", null, null}, {null, "1", "+1555", null}, {"s", null, null, "proof"}};
        for (String[] b : bad) {
            assertThrows(IllegalArgumentException.class, () -> new PhoneCredential(true, b[0], b[1], b[2], b[3]));
        }
        // A parcel with a session but no code is rejected when read, too.
        assertThrows(IllegalArgumentException.class, () -> PhoneCredential.CREATOR.createFromParcel(onlyField(1, "s")));
        PhoneCredential credential = new PhoneCredential(false, "s", "1", null, null);
        credential.autoCreate = true;
        PhoneCredential clone = (PhoneCredential) credential.clone();
        assertNotSame(credential, clone);
        assertArrayEquals(bytes(credential), bytes(clone));
    }

    @Test
    public void authStateHandlerForwardsUpdatesAndSignsOutOnlyOnSessionErrors() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        AuthStateHandler handler = new AuthStateHandler(auth);
        AuthUser user = new AuthUser("u1", true);
        zzafm token = new zzafm();
        handler.handleAuthState(token, user);
        // handleAuthState hands the user to the auth object and stores the token as the user's
        // metadata.
        assertSame(user, auth.f);
        assertSame(token, user.getMetadata());
        // These codes leave the user signed in.
        for (int code : new int[] {0, 17006, 17012, 17020}) {
            handler.onError(new Status(code));
            assertSame(user, auth.f);
        }
        for (int code : new int[] {17011, 17021, 17005}) {
            // The user is set again before each code, since every code in this list clears it.
            handler.handleAuthState(token, user);
            handler.onError(new Status(code));
            assertNull(auth.f);
        }
    }
}
