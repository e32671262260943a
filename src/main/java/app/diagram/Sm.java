/*
 * Declares no methods; HandlerProfile holds one as its smHandler.
 */
package app.diagram;

public interface Sm {
}
