/*
 * Checks the profile registry from DiagramView and the realizer configs from ConfigurableRealizer.
 * The tests cover new default handler maps, storing, replacing and removing named entries,
 * exact-type handler lookup, refusal of incomplete profiles, and the handlers run when a profile
 * or config takes effect. Handlers whose behaviour does not matter are JDK proxies that do
 * nothing.
 */
package app.diagram;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HandlerConfigTest {
    /**
     * Each entry must be an interface, because handlerOf builds a JDK dynamic proxy for it.
     */
    private static final Class[] PROFILE_TYPES = {Sm.class, S0.class, rE.class, ElementFactory.class, go.class,
        PathCalculator.class, gA.class, Uh.class, pP.class, yv.class, BendHandler.class, yY.class, py.class,
        ActivationHandler.class, pJ.class, HC.class};
    private static final Class[] CONFIG_TYPES = {IL.class, HF.class, r.class, pl.class, o5.class, Iw.class, n.class,
        BoundsPainter.class, gX.class, Fj.class, on.class, p.Z.I.IX.class, Ha.class, ConfigAppliedHandler.class,
        ga.class, ZJ.class, Sj.class};

    private final ProfileRegistry registry = DiagramView.getRegistry();
    private final RealizerConfigs configs = ConfigurableRealizer.getConfigs();
    /**
     * Log filled by the handlers and overrides in the activation and config tests.
     */
    private final List calls = new ArrayList();

    /**
     * Every proxy method returns null. That suits void methods, but a method returning a primitive
     * would throw NullPointerException on unboxing.
     */
    private static Object handlerOf(Class type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> null);
    }

    /**
     * Fills and returns the same map, replacing any default handler under those types.
     */
    private static Map withHandlers(Map map, Class[] types) {
        for (Class type : types) {
            map.put(type, handlerOf(type));
        }
        return map;
    }

    @Test
    void handlerMapsAreNewOnEachCall() {
        Map first = registry.createHandlerMap();
        Map second = registry.createHandlerMap();
        assertTrue(first.get(BendHandler.class) instanceof DefaultBendHandler);
        assertTrue(first.get(PathCalculator.class) instanceof DefaultPathCalculator);
        // Two calls give separate default instances, not shared ones.
        assertNotSame(first.get(BendHandler.class), second.get(BendHandler.class));
        assertNotSame(first.get(PathCalculator.class), second.get(PathCalculator.class));
    }

    @Test
    void addProfileStoresReplacesAndGivesHandlersByExactType() {
        Map handlers = withHandlers(registry.createHandlerMap(), PROFILE_TYPES);
        registry.addProfile("all", handlers);
        for (Class type : PROFILE_TYPES) {
            assertSame(handlers.get(type), registry.getHandler("all", type), type.getName());
        }
        // Lookup is by exact key: DefaultBendHandler is not a key, so it gives null, as does an
        // unknown profile name.
        assertNull(registry.getHandler("all", DefaultBendHandler.class));
        assertNull(registry.getHandler("unknown", BendHandler.class));

        Map replacement = registry.createHandlerMap();
        // Adding under an existing name replaces the whole map, so a type present only in the
        // earlier map gives null.
        registry.addProfile("all", replacement);
        assertSame(replacement.get(BendHandler.class), registry.getHandler("all", BendHandler.class));
        assertNull(registry.getHandler("all", Sm.class));
    }

    @Test
    void addProfileRefusesMissingPathCalculatorOrBendHandler() {
        // A missing key and a key mapped to null are both refused, each with its own message, and
        // the refused name is not registered.
        Map noPath = registry.createHandlerMap();
        noPath.remove(PathCalculator.class);
        Exception e = assertThrows(IllegalArgumentException.class, () -> registry.addProfile("broken", noPath));
        assertEquals("Need PathCalculator instance!", e.getMessage());
        Map noBends = registry.createHandlerMap();
        noBends.put(BendHandler.class, null);
        e = assertThrows(IllegalArgumentException.class, () -> registry.addProfile("broken", noBends));
        assertEquals("Need BendHandler instance!", e.getMessage());
        assertFalse(registry.getProfileNames().contains("broken"));
    }

    @Test
    void activateProfileSwitchesViewOnceAndRefusesUnknownNames() {
        // updateView is overridden to log each refresh of the view.
        DiagramView view = new DiagramView() {
            void updateView() {
                calls.add("update");
                super.updateView();
            }
        };
        assertSame(registry.getDefaultProfile(), DiagramView.getProfile(view));
        Map handlers = registry.createHandlerMap();
        handlers.put(ActivationHandler.class,
            (ActivationHandler)activated -> calls.add(activated == view ? "activated" : "other"));
        registry.addProfile("active", handlers);

        // Activation calls the profile's ActivationHandler with this view before updateView.
        // Activating the active profile again does neither, and an unknown name throws.
        registry.activateProfile(view, "active");
        assertEquals("active", DiagramView.getProfile(view).name);
        assertEquals(List.of("activated", "update"), calls);
        registry.activateProfile(view, "active");
        assertEquals(2, calls.size());
        assertThrows(IllegalArgumentException.class, () -> registry.activateProfile(view, "missing"));
    }

    @Test
    void profileNamesFollowAddAndRemove() {
        registry.addProfile("listed", registry.createHandlerMap());
        assertTrue(registry.getProfileNames().contains("listed"));
        registry.removeProfile("listed");
        assertFalse(registry.getProfileNames().contains("listed"));
        // The default profile is not listed under the name DEFAULT.
        assertFalse(registry.getProfileNames().contains("DEFAULT"));
    }

    @Test
    void configsGiveHandlersByExactType() {
        Map handlers = withHandlers(configs.newEmptyMap(), CONFIG_TYPES);
        configs.register("all", handlers);
        for (Class type : CONFIG_TYPES) {
            assertSame(handlers.get(type), configs.getConfigFor("all", type), type.getName());
        }
        // Unregistered types and unknown names give null.
        assertNull(configs.getConfigFor("all", String.class));
        assertNull(configs.getConfigFor("unknown", IL.class));
    }

    @Test
    void applyConfigRunsHandlerOnlyWhenTheConfigChanges() {
        Map handlers = configs.newEmptyMap();
        handlers.put(ConfigAppliedHandler.class, (ConfigAppliedHandler)realizer -> calls.add(realizer.configuration.name));
        configs.register("counted", handlers);
        ConfigurableRealizer realizer = new ConfigurableRealizer();
        assertSame(configs.getDefaultConfig(), realizer.configuration);

        // Applying a new config runs ConfigAppliedHandler once, and applying the same config again
        // does not. Registering the name again counts as a change and runs it again.
        configs.applyConfig(realizer, "counted");
        assertSame(configs.getConfig("counted"), realizer.configuration);
        configs.applyConfig(realizer, "counted");
        assertEquals(List.of("counted"), calls);
        configs.register("counted", handlers);
        configs.applyConfig(realizer, "counted");
        assertEquals(List.of("counted", "counted"), calls);
    }

    @Test
    void unknownConfigIsAnErrorAndNamesFollowRegistration() {
        Exception e = assertThrows(IllegalArgumentException.class, () -> configs.applyConfig(new ConfigurableRealizer(), "missing"));
        // The message ends with the unknown name in double quotes.
        assertTrue(e.getMessage().endsWith("does not exist: \"missing\""), e.getMessage());
        configs.register("listed", configs.newEmptyMap());
        assertTrue(configs.getConfigNames().contains("listed"));
        configs.unregister("listed");
        assertFalse(configs.getConfigNames().contains("listed"));
    }
}
