/*
 * Declares no methods; RealizerConfiguration holds one as its hfHandler.
 */
package app.diagram;

public interface HF {
}
