/*
 * Looks up a value by key; p.graph's NodeMap and EdgeMap implement it.
 */
package p.graph;

public interface DataLookup {
    Object get(Object key);
}
