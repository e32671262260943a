package app.diagram;

import javax.swing.JComponent;

/**
 * A view that edits with the handlers of its profile, the default profile at first.
 */
public class DiagramView extends JComponent {
    private static final ProfileRegistry REGISTRY = new ProfileRegistry();

    private HandlerProfile profile = REGISTRY.getDefaultProfile();

    public static ProfileRegistry getRegistry() {
        return REGISTRY;
    }

    static HandlerProfile getProfile(DiagramView view) {
        return view.profile;
    }

    static void setProfile(DiagramView view, HandlerProfile profile) {
        view.profile = profile;
    }

    void updateView() {
        revalidate();
        repaint();
    }
}
