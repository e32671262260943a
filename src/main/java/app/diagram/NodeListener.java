/*
 * Receives notice when a node is added or removed.
 */
package app.diagram;

import p.graph.Node;

public interface NodeListener {
    void nodeAdded(Node node);

    void nodeRemoved(Node node);
}
