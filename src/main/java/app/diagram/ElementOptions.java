/*
 * Declares no methods; ElementFactory.createElement takes one as optionalAttributes.
 */
package app.diagram;

public interface ElementOptions {
}
