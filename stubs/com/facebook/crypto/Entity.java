// Stand-in for Facebook Conceal's Entity (com.facebook.crypto): names the data that a cipher text is
// bound to; its bytes are the AES-GCM associated data.
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    private final byte[] bytes;

    private Entity(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Entity create(String name) {
        return new Entity(name.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
