/*
 * Declares no methods; RealizerConfiguration holds one as its haHandler.
 */
package app.diagram;

public interface Ha {
}
