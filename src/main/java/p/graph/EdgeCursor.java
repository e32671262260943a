package p.graph;

import java.util.Iterator;

/**
 * Starts on the first edge; ok is false once past the last.
 */
public class EdgeCursor {
    private final Iterator<Edge> edges;
    private Edge current;

    EdgeCursor(Iterator<Edge> edges) {
        this.edges = edges;
        next();
    }

    public boolean ok() {
        return this.current != null;
    }

    public Edge edge() {
        return this.current;
    }

    public void next() {
        this.current = this.edges.hasNext() ? this.edges.next() : null;
    }
}
