/*
 * Declares no methods; RealizerConfiguration holds one as its iwHandler.
 */
package app.diagram;

public interface Iw {
}
