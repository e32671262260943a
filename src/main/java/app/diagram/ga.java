/*
 * Declares no methods; RealizerConfiguration holds one as its gaHandler.
 */
package app.diagram;

public interface ga {
}
