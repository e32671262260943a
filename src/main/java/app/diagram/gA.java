/*
 * Declares no methods; HandlerProfile holds one as its gaHandler.
 */
package app.diagram;

public interface gA {
}
