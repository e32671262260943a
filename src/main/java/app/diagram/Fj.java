/*
 * Declares no methods; RealizerConfiguration holds one as its fjHandler.
 */
package app.diagram;

public interface Fj {
}
