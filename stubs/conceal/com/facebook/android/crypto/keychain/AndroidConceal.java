/*
 * STAND-IN, not product code: Facebook Conceal (com.facebook.conceal), which no registry reachable here serves.
 * Only the API crypto/CryptoStore.kt calls, done in plain Java: AES-GCM from javax.crypto instead of the native
 * library, the key kept in the app's SharedPreferences. Ciphertext: version byte, cipher id byte, IV, then the
 * GCM output (data + 16-byte tag); the entity name is the associated data, so another entity cannot decrypt it.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

/** Entry point: makes Crypto instances for a KeyChain. */
public class AndroidConceal {
    private static final AndroidConceal INSTANCE = new AndroidConceal();

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createCrypto256Bits(KeyChain keyChain) {
        return new Crypto(keyChain, CryptoConfig.KEY_256);
    }
}
