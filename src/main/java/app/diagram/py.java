/*
 * Declares no methods; HandlerProfile holds one as its pyHandler.
 */
package app.diagram;

public interface py {
}
