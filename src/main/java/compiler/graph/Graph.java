/*
 * A directed graph that owns its nodes in creation order. createEdge adds each Link to the
 * source's outgoing list and to the target's incoming list, so both ends see it. Each NodeIterator
 * copies the node list, so later removals leave an iterator that already exists unchanged.
 */
package compiler.graph;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    private final List<Node> nodes = new ArrayList<>();

    public Node createNode() {
        Node node = new Node();
        nodes.add(node);
        return node;
    }

    public Link createEdge(Node source, Node target) {
        Link link = new Link(source, target);
        source.outgoing.add(link);
        target.incoming.add(link);
        return link;
    }

    /**
     * Removes the node and every link at it.
     */
    public void remove(Node node) {
        // Detaches each link from its other end first, then clears this node's own lists, so that
        // no remaining node keeps a link to the removed node.
        for (Link link : node.outgoing) {
            link.target.incoming.remove(link);
        }
        for (Link link : node.incoming) {
            link.source.outgoing.remove(link);
        }
        node.outgoing.clear();
        node.incoming.clear();
        nodes.remove(node);
    }

    public boolean contains(Node node) {
        return nodes.contains(node);
    }

    public int nodeCount() {
        return nodes.size();
    }

    public NodeIterator nodeIterator() {
        return new NodeIterator(nodes);
    }

    public NodeMap newNodeMap() {
        return new NodeMap();
    }

    /**
     * Only empties the map, because the graph does not track the maps that newNodeMap hands out.
     */
    public void release(NodeMap map) {
        map.clear();
    }
}
