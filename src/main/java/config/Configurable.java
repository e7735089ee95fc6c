package config;

import encoders.ObjectEncoder;

/** Takes encoder registrations; returns itself for chaining. */
public interface Configurable<T extends Configurable<T>> {
    <U> T registerObjectEncoder(Class<U> type, ObjectEncoder<? super U> encoder);
}
