package app.diagram;

/**
 * Interface for element factories.
 */
public interface ElementFactory {

    /**
     * Create an element.
     */
    public DiagramElement createElement(EdgeShape edge, ElementType type, double x, double y,
        ElementOptions optionalAttributes);
}
