// Stand-in for Facebook Conceal's SharedPrefsBackedKeyChain (com.facebook.android.crypto.keychain): makes
// a random key of the configured length once with SecureRandom and keeps it, Base64-encoded, in the
// shared preferences "crypto" as Conceal does.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.KeyChain;
import com.facebook.crypto.exception.KeyChainException;

import java.security.SecureRandom;

public class SharedPrefsBackedKeyChain implements KeyChain {
    private static final String PREFS_NAME = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (cipherKey == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            if (stored != null) {
                cipherKey = Base64.decode(stored, Base64.DEFAULT);
            } else {
                cipherKey = new byte[config.keyLength];
                new SecureRandom().nextBytes(cipherKey);
                if (!prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(cipherKey, Base64.DEFAULT)).commit()) {
                    cipherKey = null;
                    throw new KeyChainException("Could not save the cipher key.");
                }
            }
        }
        return cipherKey;
    }
}
