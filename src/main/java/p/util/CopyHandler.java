package p.util;

import java.util.Map;

import p.graph.Edge;
import p.graph.Graph;
import p.graph.Node;

/**
 * The roles of {@link GraphCopier} under recording names: begin, copy each node and edge, end.
 */
public interface CopyHandler {
    Graph getModel();

    void beginRecording(Graph source, Graph target);

    Node addNode(Graph target, Node original);

    Edge addEdge(Graph target, Node source, Node targetNode, Edge original);

    void endRecording(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
