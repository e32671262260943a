/*
 * Declares no methods; RealizerConfiguration holds one as its nHandler.
 */
package app.diagram;

public interface n {
}
