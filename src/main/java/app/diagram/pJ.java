/*
 * Declares no methods; HandlerProfile holds one as its pjHandler.
 */
package app.diagram;

public interface pJ {
}
