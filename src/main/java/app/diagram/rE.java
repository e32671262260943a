/*
 * Declares no methods; HandlerProfile holds one as its reHandler.
 */
package app.diagram;

public interface rE {
}
