/*
 * STAND-IN, not product code: Facebook Conceal (com.facebook.conceal), which no registry reachable here serves.
 * Only the API crypto/CryptoStore.kt calls, done in plain Java: AES-GCM from javax.crypto instead of the native
 * library, the key kept in the app's SharedPreferences. Ciphertext: version byte, cipher id byte, IV, then the
 * GCM output (data + 16-byte tag); the entity name is the associated data, so another entity cannot decrypt it.
 */
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts and decrypts byte arrays with the key of its KeyChain. */
public class Crypto {
    private static final byte VERSION = 1;

    private final KeyChain keyChain;
    private final CryptoConfig config;

    public Crypto(KeyChain keyChain, CryptoConfig config) {
        this.keyChain = keyChain;
        this.config = config;
    }

    /** True when the platform offers AES-GCM. */
    public boolean isAvailable() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public byte[] encrypt(byte[] plainText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        byte[] iv = keyChain.getNewIV();
        byte[] out = run(Cipher.ENCRYPT_MODE, iv, entity, plainText, 0, plainText.length);
        return ByteBuffer.allocate(2 + iv.length + out.length)
                .put(VERSION).put(config.cipherId).put(iv).put(out).array();
    }

    /** IOException when the data is too short, of another version or key size, altered, or of another entity. */
    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        int header = 2 + config.ivLength;
        if (cipherText.length < header + config.tagLength) {
            throw new IOException("Cipher text is too short.");
        }
        if (cipherText[0] != VERSION || cipherText[1] != config.cipherId) {
            throw new IOException("Unexpected version or cipher id.");
        }
        byte[] iv = new byte[config.ivLength];
        System.arraycopy(cipherText, 2, iv, 0, iv.length);
        return run(Cipher.DECRYPT_MODE, iv, entity, cipherText, header, cipherText.length - header);
    }

    private byte[] run(int mode, byte[] iv, Entity entity, byte[] data, int offset, int length)
            throws KeyChainException, CryptoInitializationException, IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"),
                    new GCMParameterSpec(config.tagLength * 8, iv));
            cipher.updateAAD(entity.getBytes());
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
        try {
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
