// Stand-in for Facebook Conceal's AndroidConceal (com.facebook.android.crypto.keychain): hands out the
// pure-Java Crypto stand-in.
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.KeyChain;

public class AndroidConceal {
    private static final AndroidConceal INSTANCE = new AndroidConceal();

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createCrypto256Bits(KeyChain keyChain) {
        return new Crypto(keyChain);
    }
}
