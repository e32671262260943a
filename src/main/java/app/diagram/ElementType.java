/*
 * Declares no methods; ElementFactory.createElement takes one as its type.
 */
package app.diagram;

public interface ElementType {
}
