/*
 * A graph node with separate outgoing and incoming link lists, which Graph.createEdge fills. The
 * count, firstLink and linkIterator read only the outgoing links, and getLink reads only the
 * incoming ones.
 */
package compiler.graph;

import java.util.ArrayList;
import java.util.List;

public class Node {
    final List<Link> outgoing = new ArrayList<>();
    final List<Link> incoming = new ArrayList<>();

    Node() {
    }

    public int getLinkCount() {
        return outgoing.size();
    }

    public Link firstLink() {
        // Throws IndexOutOfBoundsException when the node has no outgoing link.
        return outgoing.get(0);
    }

    public LinkIterator linkIterator() {
        return new LinkIterator(outgoing);
    }

    /**
     * The incoming link, or null when the node has none.
     */
    public Link getLink() {
        return incoming.isEmpty() ? null : incoming.get(0);
    }
}
