/*
 * Declares no methods; RealizerConfiguration holds one as its sjHandler.
 */
package app.diagram;

public interface Sj {
}
