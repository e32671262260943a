/*
 * Declares no methods; HandlerProfile holds one as its goHandler.
 */
package app.diagram;

public interface go {
}
