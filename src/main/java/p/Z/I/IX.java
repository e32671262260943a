/*
 * Declares no methods; RealizerConfiguration holds one as its ixHandler.
 */
package p.Z.I;

public interface IX {
}
