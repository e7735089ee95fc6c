// Stand-in for Facebook Conceal's CryptoConfig (com.facebook.crypto): only the key size the app uses.
package com.facebook.crypto;

public enum CryptoConfig {
    KEY_256(32);

    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
