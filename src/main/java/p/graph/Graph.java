package p.graph;

/**
 * Makes nodes and edges and keeps those it made.
 */
public class Graph {
    private final NodeList nodes = new NodeList();
    private final EdgeList edges = new EdgeList();

    public Node createNode() {
        Node node = new Node();
        this.nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        this.edges.add(edge);
        return edge;
    }
}
