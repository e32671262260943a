/*
 * Declares no methods; RealizerConfiguration holds one as its o5Handler.
 */
package app.diagram;

public interface o5 {
}
