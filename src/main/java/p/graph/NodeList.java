/*
 * An ArrayList of nodes; nodes() gives a cursor that starts on the first node.
 */
package p.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList<Node> {
    public NodeCursor nodes() {
        return new NodeCursor(iterator());
    }
}
