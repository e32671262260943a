/*
 * Holds at most one handler per type for a realizer, each null until it is set.
 * ConfigurableRealizer starts with the default configuration taken from RealizerConfigs.
 */
package app.diagram;

/**
 * A named realizer configuration, at most one handler per type.
 */
class RealizerConfiguration {
    final String name;
    IL ilHandler;
    HF hfHandler;
    r rHandler;
    pl plHandler;
    o5 o5Handler;
    Iw iwHandler;
    n nHandler;
    BoundsPainter boundsPainter;
    gX gxHandler;
    Fj fjHandler;
    on onHandler;
    p.Z.I.IX ixHandler;
    Ha haHandler;
    ConfigAppliedHandler configAppliedHandler;
    ga gaHandler;
    ZJ zjHandler;
    Sj sjHandler;

    RealizerConfiguration(String name) {
        this.name = name;
    }
}
