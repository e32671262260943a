package compiler.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks its own copy of the nodes: next gives the first one left and remove drops it.
 */
public class NodeIterator {
    private final List<Node> left;

    NodeIterator(List<Node> nodes) {
        this.left = new ArrayList<>(nodes);
    }

    public boolean hasNext() {
        return !left.isEmpty();
    }

    public Node next() {
        return left.get(0);
    }

    public void remove() {
        left.remove(0);
    }
}
