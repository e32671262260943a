/*
 * Declares no methods; RealizerConfiguration holds one as its zjHandler.
 */
package app.diagram;

public interface ZJ {
}
