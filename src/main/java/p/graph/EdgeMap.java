package p.graph;

import java.util.HashMap;

/**
 * Maps edges to any value.
 */
public class EdgeMap extends HashMap implements DataLookup {
    public void set(Object key, Object value) {
        put(key, value);
    }
}
