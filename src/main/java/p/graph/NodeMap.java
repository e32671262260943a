package p.graph;

import java.util.HashMap;

/**
 * Maps nodes to any value.
 */
public class NodeMap extends HashMap implements DataLookup {
    public void set(Object key, Object value) {
        put(key, value);
    }
}
