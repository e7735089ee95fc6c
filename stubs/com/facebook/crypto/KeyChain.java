// Stand-in for Facebook Conceal's KeyChain (com.facebook.crypto): supplies the cipher key.
package com.facebook.crypto;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyChain {
    byte[] getCipherKey() throws KeyChainException;
}
