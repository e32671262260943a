package compiler.graph;

import java.util.ArrayList;

/**
 * Poll takes from the front and push adds at the end, so the list serves as a queue.
 */
public class NodeList extends ArrayList<Node> {
    public NodeList() {
    }

    public NodeList(Node first) {
        add(first);
    }

    public Node first() {
        return get(0);
    }

    public Node poll() {
        return remove(0);
    }

    public void push(Node node) {
        add(node);
    }

    public NodeIterator nodeIterator() {
        return new NodeIterator(this);
    }
}
