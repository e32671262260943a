/*
 * Declares no methods; RealizerConfiguration holds one as its plHandler.
 */
package app.diagram;

public interface pl {
}
