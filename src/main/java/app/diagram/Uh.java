/*
 * Declares no methods; HandlerProfile holds one as its uhHandler.
 */
package app.diagram;

public interface Uh {
}
