package app.diagram;

import javax.swing.JComponent;

/**
 * A realizer whose handlers come from a configuration, the default one at first.
 */
public class ConfigurableRealizer extends JComponent {
    private static final RealizerConfigs CONFIGS = new RealizerConfigs(new RealizerAccess());

    RealizerConfiguration configuration = CONFIGS.getDefaultConfig();

    public static RealizerConfigs getConfigs() {
        return CONFIGS;
    }
}
