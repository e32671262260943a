package app.diagram;

/**
 * Told when a profile becomes the active profile of a view.
 */
public interface ActivationHandler {
    void profileActivated(DiagramView view);
}
