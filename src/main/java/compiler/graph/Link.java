package compiler.graph;

public class Link {
    final Node source;
    final Node target;

    Link(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    /**
     * The target.
     */
    public Node getLink() {
        return target;
    }

    /**
     * The end other than the given one.
     */
    public Node next(Node end) {
        return end == source ? target : source;
    }
}
