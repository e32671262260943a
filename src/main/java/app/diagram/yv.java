/*
 * Declares no methods; HandlerProfile holds one as its yvHandler.
 */
package app.diagram;

public interface yv {
}
