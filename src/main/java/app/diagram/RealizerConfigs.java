/*
 * Registry of named realizer configurations, each holding one optional handler per handler type
 * and built from a map keyed by Class objects. Callers register or unregister names, look up a
 * single handler by name and type, and apply a named configuration to a realizer, which runs its
 * applied handler and then a revalidate and repaint. The default configuration is held apart from
 * the name map, so the name lookups do not reach it.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
    private final RealizerConfiguration defaultConfig;
    Map configs;
    Set configNames;

    private RealizerConfigs() {
        this.defaultConfig = new RealizerConfiguration("DEFAULT");
        this.configs = new HashMap();
        // A read-only view over the map's keys, so it follows later register and unregister calls
        // without being rebuilt.
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    public Map newEmptyMap() {
        return new HashMap();
    }

    /**
     * Registering an existing name replaces its configuration; types missing from the map leave
     * that handler null.
     */
    public void register(String name, Map implementations) {
        RealizerConfiguration config = createConfig(name, implementations);
        this.configs.put(name, config);
    }

    /**
     * Returns null both for an unknown name and for a type not matched here; matching uses class
     * identity, so a subtype or implementing class of a listed type also gets null.
     */
    public Object getConfigFor(String name, Class type) {
        RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);
        if (config == null) {
            return null;
        } else if (type == IL.class) {
            return config.ilHandler;
        } else if (type == HF.class) {
            return config.hfHandler;
        } else if (type == r.class) {
            return config.rHandler;
        } else if (type == pl.class) {
            return config.plHandler;
        } else if (type == o5.class) {
            return config.o5Handler;
        } else if (type == Iw.class) {
            return config.iwHandler;
        } else if (type == n.class) {
            return config.nHandler;
        } else if (type == BoundsPainter.class) {
            return config.boundsPainter;
        } else if (type == gX.class) {
            return config.gxHandler;
        } else if (type == Fj.class) {
            return config.fjHandler;
        } else if (type == on.class) {
            return config.onHandler;
        } else if (type == p.Z.I.IX.class) {
            return config.ixHandler;
        } else if (type == Ha.class) {
            return config.haHandler;
        } else if (type == ConfigAppliedHandler.class) {
            return config.configAppliedHandler;
        } else if (type == ga.class) {
            return config.gaHandler;
        } else if (type == ZJ.class) {
            return config.zjHandler;
        } else {
            return type == Sj.class ? config.sjHandler : null;
        }
    }

    RealizerConfiguration getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Unlike getConfigFor, an unknown name is an error here rather than a null result.
     */
    RealizerConfiguration getConfig(String name) {
        RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);
        if (config == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        } else {
            return config;
        }
    }

    public void applyConfig(ConfigurableRealizer realizer, String name) {
        RealizerConfiguration config = this.getConfig(name);
        // Reference comparison: re-applying the configuration already set skips the refresh, while
        // a re-registered name yields a new object and does refresh.
        if (realizer.configuration != config) {
            realizer.configuration = config;
            refresh(realizer);
        }

    }

    public Set getConfigNames() {
        return this.configNames;
    }

    public void unregister(String name) {
        this.configs.remove(name);
    }

    /**
     * The config-applied handler, if present, runs before revalidate and repaint.
     */
    static void refresh(ConfigurableRealizer realizer) {
        ConfigAppliedHandler handler = realizer.configuration.configAppliedHandler;
        if (handler != null) {
            handler.configApplied(realizer);
        }

        realizer.revalidate();
        realizer.repaint();
    }

    /**
     * Gives the realizer a configuration built on the spot and not stored in the registry, and
     * refreshes even if an equal one was already set.
     */
    static void assignConfig(ConfigurableRealizer realizer, String name, Map implementations) {
        realizer.configuration = createConfig(name, implementations);
        refresh(realizer);
    }

    /**
     * Each handler is read by its exact Class key; a value of the wrong type under a key throws
     * ClassCastException.
     */
    private static RealizerConfiguration createConfig(String name, Map implementations) {
        RealizerConfiguration config = new RealizerConfiguration(name);
        config.ilHandler = (IL)implementations.get(IL.class);
        config.hfHandler = (HF)implementations.get(HF.class);
        config.rHandler = (r)implementations.get(r.class);
        config.plHandler = (pl)implementations.get(pl.class);
        config.o5Handler = (o5)implementations.get(o5.class);
        config.iwHandler = (Iw)implementations.get(Iw.class);
        config.nHandler = (n)implementations.get(n.class);
        config.boundsPainter = (BoundsPainter)implementations.get(BoundsPainter.class);
        config.gxHandler = (gX)implementations.get(gX.class);
        config.fjHandler = (Fj)implementations.get(Fj.class);
        config.onHandler = (on)implementations.get(on.class);
        config.ixHandler = (p.Z.I.IX)implementations.get(p.Z.I.IX.class);
        config.haHandler = (Ha)implementations.get(Ha.class);
        config.configAppliedHandler = (ConfigAppliedHandler)implementations.get(ConfigAppliedHandler.class);
        config.gaHandler = (ga)implementations.get(ga.class);
        config.zjHandler = (ZJ)implementations.get(ZJ.class);
        config.sjHandler = (Sj)implementations.get(Sj.class);
        return config;
    }

    /**
     * Builds the same empty registry as the private constructor.
     */
    RealizerConfigs(RealizerAccess access) {
        this();
    }
}
