/*
 * Declares no methods; HandlerProfile holds one as its ppHandler.
 */
package app.diagram;

public interface pP {
}
