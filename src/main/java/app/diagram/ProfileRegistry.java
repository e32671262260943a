package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {

    /**
     * The default profile gets only the two handlers addProfile requires. It is never put in
     * profiles, so getProfileNames never lists it.
     */
    ProfileRegistry() {
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        // An unmodifiable view of the key set, so it follows later additions and removals without
        // copying.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Returns a map with the default handlers.
     * It has a {@link BendHandler} and a {@link PathCalculator}.
     *
     * @return a map with the default handlers
     */
    public Map createHandlerMap() {
        // New instances on every call, so handlers in one returned map are never shared with the
        // default profile or another map.
        Map handlers = new HashMap();
        handlers.put(BendHandler.class, new DefaultBendHandler());
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        return handlers;
    }

    /**
     * Adds a profile to this registry.
     * If there is already a profile with the given name, that profile
     * is overwritten.
     * If the map does not contain a path calculator or a bend handler
     * (<code>null</code> values will be assumed missing),
     * an exception is thrown.
     *
     * @param profileName name of the new profile
     * @param handlers a map of handlers keyed by handler type
     *             (see {@link #createHandlerMap()})
     * @throws IllegalArgumentException when the path calculator or the
     *                                       bend handler is missing
     */
    public void addProfile(String profileName, Map handlers)
        throws IllegalArgumentException {
        // The new profile replaces any earlier one of the same name wholesale; every type absent
        // from the map becomes null.
        HandlerProfile profile = new HandlerProfile(profileName);

        profile.smHandler = (Sm) handlers.get(Sm.class);
        profile.s0Handler = (S0) handlers.get(S0.class);
        profile.reHandler = (rE) handlers.get(rE.class);
        profile.elementFactory = (ElementFactory) handlers.get(ElementFactory.class);
        profile.goHandler = (go) handlers.get(go.class);
        profile.pathCalculator =
            (PathCalculator) handlers.get(PathCalculator.class);
        profile.gaHandler =
            (gA) handlers.get(gA.class);
        profile.uhHandler =
            (Uh) handlers.get(Uh.class);
        profile.ppHandler =
            (pP) handlers.get(pP.class);
        profile.yvHandler =
            (yv) handlers.get(yv.class);
        profile.bendHandler =
            (BendHandler) handlers.get(BendHandler.class);
        profile.yyHandler =
            (yY) handlers.get(yY.class);
        profile.pyHandler =
            (py) handlers.get(py.class);
        profile.activationHandler =
            (ActivationHandler) handlers.get(ActivationHandler.class);
        profile.pjHandler =
            (pJ) handlers.get(pJ.class);
        profile.hcHandler =
            (HC) handlers.get(HC.class);

        // Checked only after every lookup, so a value of the wrong type fails with
        // ClassCastException before either of these checks runs.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        profiles.put(profileName, profile);
    }

    /**
     * Returns the handler of the given type in the given profile or
     * <code>null</code> if no such handler exists.
     *
     * @param profileName name of the profile
     * @param handlerType The type of the handler that should be returned
     * @return the handler of the given type in the given profile
     */
    public Object getHandler(String profileName, Class handlerType) {
        // An unknown profile, an unknown type and an unset handler all give null, and callers
        // cannot tell them apart.
        HandlerProfile profile = (HandlerProfile) profiles.get(profileName);

        if (profile == null) {
            return null;
        }
        // Exact class identity: passing a subtype or an implementing class returns null.
        if (handlerType == Sm.class) {
            return profile.smHandler;
        }
        if (handlerType == S0.class) {
            return profile.s0Handler;
        }
        if (handlerType == rE.class) {
            return profile.reHandler;
        }
        if (handlerType == ElementFactory.class) {
            return profile.elementFactory;
        }
        if (handlerType == go.class) {
            return profile.goHandler;
        }
        if (handlerType == PathCalculator.class) {
            return profile.pathCalculator;
        }
        if (handlerType == gA.class) {
            return profile.gaHandler;
        }
        if (handlerType == Uh.class) {
            return profile.uhHandler;
        }
        if (handlerType == pP.class) {
            return profile.ppHandler;
        }
        if (handlerType == yv.class) {
            return profile.yvHandler;
        }
        if (handlerType == BendHandler.class) {
            return profile.bendHandler;
        }
        if (handlerType == yY.class) {
            return profile.yyHandler;
        }
        if (handlerType == py.class) {
            return profile.pyHandler;
        }
        if (handlerType == ActivationHandler.class) {
            return profile.activationHandler;
        }
        if (handlerType == pJ.class) {
            return profile.pjHandler;
        }
        if (handlerType == HC.class) {
            return profile.hcHandler;
        } else {
            return null;
        }
    }


    HandlerProfile getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * Sets the current handlers to the profile with the given name.
     * If no such profile exists, a {@link IllegalArgumentException} will
     * be thrown.
     *
     * @param view the view to which the new profile
     *            should be applied
     * @param profileName name of the profile
     *
     * @throws IllegalArgumentException if the profile does not exist
     */
    public void activateProfile(DiagramView view, String profileName) {
        HandlerProfile profile = (HandlerProfile) profiles.get(profileName);

        if (profile == null) {
            throw new IllegalArgumentException();
        } else if (DiagramView.getProfile(view) != profile) {
            DiagramView.setProfile(view, profile);

            // The activation handler runs after the view holds the new profile and before
            // updateView.
            if (DiagramView.getProfile(view).activationHandler != null) {
                DiagramView.getProfile(view).activationHandler.profileActivated(view);
            }
            view.updateView();
            // Thrown after the profile has been switched and the view updated; neither is undone.
            if (NodeShape.stopFlag) {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Returns all currently available profile names.
     *
     * @return all currently available profile names
     */
    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removes the profile with the given name.
     *
     * @param name the name of the profile to be deleted
     */
    public void removeProfile(String name) {
        // Unknown names are ignored. Views are not touched, so a removed profile stays active
        // wherever it was set.
        profiles.remove(name);
    }

    /**
     * Held apart from profiles and reachable only through getDefaultProfile.
     */
    private final HandlerProfile defaultProfile = new HandlerProfile("DEFAULT");
    Map profiles;
    Set profileNames;
}
