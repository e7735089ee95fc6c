/*
 * STAND-IN, not product code: Facebook Conceal (com.facebook.conceal), which no registry reachable here serves.
 * Only the API crypto/CryptoStore.kt calls, done in plain Java: AES-GCM from javax.crypto instead of the native
 * library, the key kept in the app's SharedPreferences. Ciphertext: version byte, cipher id byte, IV, then the
 * GCM output (data + 16-byte tag); the entity name is the associated data, so another entity cannot decrypt it.
 */
package com.facebook.crypto;

/** Key sizes; CryptoStore uses KEY_256. */
public enum CryptoConfig {
    KEY_256((byte) 2, 32);

    public final byte cipherId;
    public final int keyLength;
    public final int ivLength = 12;
    public final int tagLength = 16;

    CryptoConfig(byte cipherId, int keyLength) {
        this.cipherId = cipherId;
        this.keyLength = keyLength;
    }
}
