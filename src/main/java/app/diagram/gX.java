/*
 * Declares no methods; RealizerConfiguration holds one as its gxHandler.
 */
package app.diagram;

public interface gX {
}
