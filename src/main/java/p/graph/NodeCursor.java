package p.graph;

import java.util.Iterator;

/**
 * Starts on the first node; ok is false once past the last.
 */
public class NodeCursor {
    private final Iterator<Node> nodes;
    private Node current;

    NodeCursor(Iterator<Node> nodes) {
        this.nodes = nodes;
        next();
    }

    public boolean ok() {
        return this.current != null;
    }

    public Node node() {
        return this.current;
    }

    public void next() {
        this.current = this.nodes.hasNext() ? this.nodes.next() : null;
    }
}
