package app.diagram;

import java.util.Map;

import p.graph.Edge;
import p.graph.Graph;
import p.graph.Node;
import p.util.CopyHandler;
import p.util.GraphCopier;

/**
 * Copies a node as a new node of the target graph and an edge as a new edge between the given
 * copied nodes. The before and after hooks do nothing.
 */
class DefaultCopyHandler implements CopyHandler, GraphCopier {
    public Graph getModel() {
        return new Graph();
    }

    public Graph getGraph() {
        return getModel();
    }

    public void beginRecording(Graph source, Graph target) {
    }

    public void copyGraph(Graph source, Graph target) {
    }

    public Node addNode(Graph target, Node original) {
        return target.createNode();
    }

    public Node getPosition(Graph target, Node original) {
        return addNode(target, original);
    }

    public Edge addEdge(Graph target, Node source, Node targetNode, Edge original) {
        return target.createEdge(source, targetNode);
    }

    public Edge layoutEdge(Graph target, Node source, Node targetNode, Edge original) {
        return addEdge(target, source, targetNode, original);
    }

    public void endRecording(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    }

    public void copyGraphWithState(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    }
}
