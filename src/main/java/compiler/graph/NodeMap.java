/*
 * Stores a value per node in a HashMap; Node does not override equals, so keys match by identity.
 */
package compiler.graph;

import java.util.HashMap;

public class NodeMap implements Map {
    private final HashMap<Node, Object> values = new HashMap<>();

    public Object get(Node node) {
        return values.get(node);
    }

    public void put(Node node, Object value) {
        values.put(node, value);
    }

    /**
     * False when unset.
     */
    public boolean getBool(Node node) {
        // Only a stored Boolean.TRUE gives true; a missing node or any other value gives false.
        return Boolean.TRUE.equals(values.get(node));
    }

    void clear() {
        values.clear();
    }
}
