// Stand-in for Facebook Conceal's Crypto (com.facebook.crypto), whose real engine is native code that
// cannot load here. It really encrypts, with javax.crypto AES-GCM (key from the KeyChain, a random
// 12-byte IV in front of the cipher text, the Entity's bytes as associated data), for the members the
// app calls: isAvailable, encrypt, decrypt. Its output is not byte-compatible with real Conceal.
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final KeyChain keyChain;
    private final SecureRandom random = new SecureRandom();

    public Crypto(KeyChain keyChain) {
        this.keyChain = keyChain;
    }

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
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] sealed = run(Cipher.ENCRYPT_MODE, iv, plainText, 0, plainText.length, entity);
        byte[] out = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        if (cipherText.length < IV_LENGTH + TAG_BITS / 8) {
            throw new IOException("Cipher text is too short.");
        }
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(cipherText, 0, iv, 0, IV_LENGTH);
        return run(Cipher.DECRYPT_MODE, iv, cipherText, IV_LENGTH, cipherText.length - IV_LENGTH, entity);
    }

    private byte[] run(int mode, byte[] iv, byte[] data, int offset, int length, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
        cipher.updateAAD(entity.getBytes());
        try {
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            // A wrong key, another entity or altered bytes fail the GCM tag check.
            throw new IOException("Cipher text could not be processed.", e);
        }
    }
}
