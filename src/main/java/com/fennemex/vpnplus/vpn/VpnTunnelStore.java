package com.fennemex.vpnplus.vpn;

import a2.EncryptedSharedPreferences;
import a2.MasterKey;

import a3.ViewBinder;

import android.content.Context;

import app.ads.SingletonHolder;

import l6.Aead;
import l6.DeterministicAead;
import l6.KeysetHandle;
import l6.Registry;

import m6.AeadConfig;

import p6.TinkFips;

import q6.AesSivKeyManager;
import q6.DeterministicAeadConfig;
import q6.DeterministicAeadWrapper;

import r6.AndroidKeysetManager;

public final class VpnTunnelStore {
    public static final VpnTunnelStore.Factory FACTORY = new VpnTunnelStore.Factory();
    public final EncryptedSharedPreferences prefs;

    public VpnTunnelStore(Context context) {
        String fileName = context.getPackageName();
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
        masterKeyBuilder.useDefaultKeyScheme();
        MasterKey masterKey = masterKeyBuilder.build();
        // Register the primitives used for key and value encryption.
        int configMarker = DeterministicAeadConfig.initMarker;
        // Registration must happen before getPrimitive below asks for these primitive types.
        Registry.registerPrimitiveWrapper(DeterministicAeadWrapper.WRAPPER);
        if (!TinkFips.useOnlyFips()) {
            Registry.registerKeyManager(new AesSivKeyManager(), true);
        }
        AeadConfig.register();
        Context context2 = context.getApplicationContext();
        AndroidKeysetManager.Builder keyManagerBuilder = new AndroidKeysetManager.Builder();
        keyManagerBuilder.keyTemplate = ViewBinder.templateByName("AES256_SIV");
        // The keyset pref names, templates and file name must stay fixed, or data written earlier
        // can no longer be read.
        keyManagerBuilder.withSharedPref(context2, "__androidx_security_crypto_encrypted_prefs_key_keyset__", fileName);
        String keyAlias = masterKey.mKeyAlias;
        // Both keysets are wrapped by the same keystore master key alias.
        keyManagerBuilder.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetHandle keyKeyset = keyManagerBuilder.build().getKeysetHandle();
        AndroidKeysetManager.Builder valueManagerBuilder = new AndroidKeysetManager.Builder();
        valueManagerBuilder.keyTemplate = ViewBinder.templateByName("AES256_GCM");
        valueManagerBuilder.withSharedPref(context2, "__androidx_security_crypto_encrypted_prefs_value_keyset__", fileName);
        valueManagerBuilder.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetHandle valueKeyset = valueManagerBuilder.build().getKeysetHandle();
        // Key names are encrypted deterministically, so the same name always maps to the same
        // stored entry and lookups work; value encryption can vary per write.
        DeterministicAead keyAead = keyKeyset.getPrimitive(DeterministicAead.class);
        Aead valueAead = valueKeyset.getPrimitive(Aead.class);
        this.prefs = new EncryptedSharedPreferences(
            fileName,
            context2.getSharedPreferences(fileName, 0),
            valueAead,
            keyAead
        );
    }

    public final boolean isPremium() {
        // Returns false when no entry has been written yet.
        return this.prefs.getBoolean("premium", false);
    }

    public final void setTimeLeft(long timeleft) {
        ((EncryptedSharedPreferences.Editor) this.prefs.edit()).putLong("timeLeft", timeleft).commit();
    }

    /**
     * Shares one store per process, built from the first Context passed in.
     */
    public static final class Factory extends SingletonHolder<VpnTunnelStore, Context> {
        public Factory() {
            super(VpnTunnelStore::new);
        }
    }
}
