package billing;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * The app-side check that a purchase's JSON was signed by the store with the app's key: an RSA
 * public key (X.509, base64) and a SHA1withRSA signature (base64) over the JSON text.
 */
public final class SignatureVerifier {

    /**
     * The app's Play Console public key. Only the placeholder the code holds: no key is made here,
     * so no purchase verifies and premium is never granted.
     */
    public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    private SignatureVerifier() {
    }

    public static String publicKey() {
        return BASE64_PUBLIC_KEY;
    }

    /**
     * True only when signature is a valid signature of signedData under base64Key. Empty input,
     * a key or signature that is not base64 or not an RSA key, and a mismatch all give false.
     * Declared to throw IOException because the caller treats a read failure as unverified.
     */
    public static boolean verifyPurchase(String base64Key, String signedData, String signature)
            throws IOException {
        // Null or empty input never reaches the decoder or the key factory.
        if (isEmpty(base64Key) || isEmpty(signedData) || isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64Key)));
            // This must be the algorithm the signature was made with; any other makes every
            // purchase check return false.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers these exact UTF-8 bytes, so signedData must be the JSON text as
            // received, not reformatted or re-serialised.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            // Not base64, not an RSA key, or a signature of the wrong form: unverified.
            return false;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
