/*
 * Declares no methods; HandlerProfile holds one as its hcHandler.
 */
package app.diagram;

public interface HC {
}
