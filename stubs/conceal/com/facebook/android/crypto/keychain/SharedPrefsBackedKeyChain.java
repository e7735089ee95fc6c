/*
 * STAND-IN, not product code: Facebook Conceal (com.facebook.conceal), which no registry reachable here serves.
 * Only the API crypto/CryptoStore.kt calls, done in plain Java: AES-GCM from javax.crypto instead of the native
 * library, the key kept in the app's SharedPreferences. Ciphertext: version byte, cipher id byte, IV, then the
 * GCM output (data + 16-byte tag); the entity name is the associated data, so another entity cannot decrypt it.
 */
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import java.security.SecureRandom;

/** Keeps one random cipher key in the SharedPreferences file "crypto", made on first use. */
public class SharedPrefsBackedKeyChain implements KeyChain {
    private static final String PREFS = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private final SecureRandom random = new SecureRandom();
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (cipherKey == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            if (stored != null) {
                cipherKey = Base64.decode(stored, Base64.DEFAULT);
                if (cipherKey.length != config.keyLength) {
                    throw new KeyChainException("Stored key has the wrong length.");
                }
            } else {
                cipherKey = new byte[config.keyLength];
                random.nextBytes(cipherKey);
                prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(cipherKey, Base64.DEFAULT)).apply();
            }
        }
        return cipherKey;
    }

    @Override
    public byte[] getNewIV() {
        byte[] iv = new byte[config.ivLength];
        random.nextBytes(iv);
        return iv;
    }
}
