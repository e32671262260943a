/*
 * Declares no methods; RealizerConfiguration holds one as its onHandler.
 */
package app.diagram;

public interface on {
}
