package com.fennemex.vpnplus.vpn;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import android.content.Context;

import app.ads.SingletonHolder;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class VpnTunnelStore {
    public static final VpnTunnelStore.Factory FACTORY = new VpnTunnelStore.Factory();
    public final EncryptedSharedPreferences prefs;

    public VpnTunnelStore(Context context) throws GeneralSecurityException, IOException {
        String fileName = context.getPackageName();
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        MasterKey masterKey = masterKeyBuilder.build();
        Context context2 = context.getApplicationContext();
        // The keyset pref names, templates and file name must stay fixed, or data written earlier
        // can no longer be read.
        // Both keysets are wrapped by the same keystore master key alias.
        // Key names are encrypted deterministically, so the same name always maps to the same
        // stored entry and lookups work; value encryption can vary per write.
        this.prefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(
            context2,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    public final boolean isPremium() {
        // Returns false when no entry has been written yet.
        return this.prefs.getBoolean("premium", false);
    }

    public final void setTimeLeft(long timeleft) {
        this.prefs.edit().putLong("timeLeft", timeleft).commit();
    }

    // Kept beside the time left, under its own key.
    public final void saveStartTime(long startTime) {
        this.prefs.edit().putLong("startTime", startTime).commit();
    }

    /**
     * Shares one store per process, built from the first Context passed in.
     */
    public static final class Factory extends SingletonHolder<VpnTunnelStore, Context> {
        public Factory() {
            super(VpnTunnelStore::open);
        }
    }

    // The crypto library throws checked exceptions; a store that cannot be opened is fatal, so
    // they are rethrown unchecked for the holder's initializer.
    private static VpnTunnelStore open(Context context) {
        try {
            return new VpnTunnelStore(context);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Encrypted settings store cannot be opened", e);
        }
    }
}
