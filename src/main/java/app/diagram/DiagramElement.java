/*
 * Declares no methods; ElementFactory.createElement returns one for each element.
 */
package app.diagram;

public interface DiagramElement {
}
