package config;

/** Registers a set of encoders on a Configurable. */
public interface Configurator {
    void configure(Configurable<?> config);
}
