package w3;

import android.content.Context;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Opens files through the one locker key.
 */
public final class CryptoUtils {

    /**
     * Shared-preferences file that holds the locker's keyset (shared_prefs/VPNPlusFileLocker.key.xml),
     * the file that the key backup copies and the restore writes back.
     */
    public static final String KEYSET_PREF_NAME = "VPNPlusFileLocker.key";

    private CryptoUtils() {
    }

    /**
     * The file as an encrypted file under the locker key; the keyset is made on first use and
     * itself encrypted by the master key in the Android keystore. The file name is part of the
     * authenticated data, so an encrypted file opens only under the name it was written with.
     */
    public static EncryptedFile getEncryptedFile(Context context, File file)
            throws GeneralSecurityException, IOException {
        // All files share one keyset, itself sealed by this keystore master key, so every call
        // must use the same key scheme or existing files stop opening.
        MasterKey masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        // The keyset is looked up under KEYSET_PREF_NAME, so changing that name or the file scheme
        // leaves every file written before unreadable.
        return new EncryptedFile.Builder(context, file, masterKey,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                .setKeysetPrefName(KEYSET_PREF_NAME)
                .build();
    }
}
