/*
 * STAND-IN, not product code: Facebook Conceal (com.facebook.conceal), which no registry reachable here serves.
 * Only the API crypto/CryptoStore.kt calls, done in plain Java: AES-GCM from javax.crypto instead of the native
 * library, the key kept in the app's SharedPreferences. Ciphertext: version byte, cipher id byte, IV, then the
 * GCM output (data + 16-byte tag); the entity name is the associated data, so another entity cannot decrypt it.
 */
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

/** Names what a ciphertext belongs to; data encrypted for one entity does not decrypt for another. */
public class Entity {
    private final byte[] bytes;

    private Entity(String name) {
        this.bytes = name.getBytes(StandardCharsets.UTF_8);
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
