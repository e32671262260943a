/*
 * Declares no methods; HandlerProfile holds one, and DefaultPathCalculator implements it.
 */
package app.diagram;

public interface PathCalculator {
}
