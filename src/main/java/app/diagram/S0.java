/*
 * Declares no methods; HandlerProfile holds one as its s0Handler.
 */
package app.diagram;

public interface S0 {
}
