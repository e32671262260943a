package app.diagram;

/**
 * Told when a configuration is applied to a realizer.
 */
public interface r5 {
    void configApplied(ConfigurableRealizer realizer);
}
