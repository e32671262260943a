/*
 * Declares no methods; RealizerConfiguration holds one as its ilHandler.
 */
package app.diagram;

public interface IL {
}
