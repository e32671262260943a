/*
 * Graph copier that passes every call to a wrapped copier. After a copy with state, it also
 * notifies its owning support object with the source graph and both maps.
 */
package app.diagram;

import java.util.Map;

import p.graph.Edge;
import p.graph.Graph;
import p.graph.Node;
import p.util.GraphCopier;

class DelegatingGraphCopier implements GraphCopier {
    final GraphCopier delegate;
    private final CopySupport owner;

    public Graph getGraph() {
        return this.delegate.getGraph();
    }

    public void copyGraphWithState(Graph graph, Graph otherGraph, Map map, Map otherMap) {
        this.delegate.copyGraphWithState(graph, otherGraph, map, otherMap);
        // The notification runs after the delegate returns; plain copyGraph triggers no
        // notification.
        CopySupport.graphCopied(this.owner, graph, map, otherMap);
    }

    public void copyGraph(Graph graph, Graph otherGraph) {
        this.delegate.copyGraph(graph, otherGraph);
    }

    public Edge layoutEdge(Graph graph, Node source, Node target, Edge edge) {
        return this.delegate.layoutEdge(graph, source, target, edge);
    }

    public Node getPosition(Graph graph, Node node) {
        return this.delegate.getPosition(graph, node);
    }

    public DelegatingGraphCopier(CopySupport owner, GraphCopier delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
}
