/*
 * An ArrayList of edges; edges() gives a cursor that starts on the first edge.
 */
package p.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList<Edge> {
    public EdgeCursor edges() {
        return new EdgeCursor(iterator());
    }
}
