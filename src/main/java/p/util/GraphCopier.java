package p.util;

import java.util.Map;

import p.graph.Edge;
import p.graph.Graph;
import p.graph.Node;

/**
 * Copy factory: makes the target graph, copies each node and edge into it, and is told before and
 * after a copy.
 */
public interface GraphCopier {
    Graph getGraph();

    void copyGraph(Graph source, Graph target);

    Node getPosition(Graph target, Node original);

    Edge layoutEdge(Graph target, Node source, Node targetNode, Edge original);

    /**
     * Runs after a copy, with the maps from each original node and edge to its copy.
     */
    void copyGraphWithState(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
