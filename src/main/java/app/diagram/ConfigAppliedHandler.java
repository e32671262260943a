package app.diagram;

/**
 * Told when a configuration is applied to a realizer.
 */
public interface ConfigAppliedHandler {
    void configApplied(ConfigurableRealizer realizer);
}
