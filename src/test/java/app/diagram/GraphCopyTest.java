/*
 * Checks the copy handler that fills a GraphHierarchy's root-to-local and local-to-root maps for
 * nodes and edges, and the copier from CopySupport that forwards calls to a delegate. Every copy
 * in the first test goes through copy, which wraps the node and edge adds in one recording, and
 * the maps are read back through GraphHierarchy.dataFor.
 */
package app.diagram;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import p.graph.Edge;
import p.graph.Graph;
import p.graph.Node;
import p.util.CopyHandler;
import p.util.GraphCopier;

class GraphCopyTest {
    private final Graph root = new Graph();
    private final Node a = root.createNode();
    private final Node b = root.createNode();
    private final Edge e = root.createEdge(a, b);
    private final GraphHierarchy hierarchy = new GraphHierarchy(root);

    /** Copies a and b and the edge between them, given in source, into target; gives {nodeMap, edgeMap}. */
    private static Map[] copy(CopyHandler handler, Graph source, Graph target, Node a, Node b, Edge e) {
        // beginRecording comes first and endRecording last, taking the finished maps. The edge is
        // added between the target-side copies, so a and b must be copied before it.
        Map nodes = new HashMap();
        Map edges = new HashMap();
        handler.beginRecording(source, target);
        nodes.put(a, handler.addNode(target, a));
        nodes.put(b, handler.addNode(target, b));
        edges.put(e, handler.addEdge(target, (Node)nodes.get(a), (Node)nodes.get(b), e));
        handler.endRecording(source, target, nodes, edges);
        return new Map[] {nodes, edges};
    }

    /** Checks that graph's maps link the root node and edge with their local counterparts, both ways. */
    private void assertLinked(Graph graph, Node rootNode, Node localNode, Edge rootEdge, Edge localEdge) {
        assertSame(localNode, GraphHierarchy.dataFor(hierarchy, graph, GraphHierarchy.rootToLocalNodeKey()).get(rootNode));
        assertSame(rootNode, GraphHierarchy.dataFor(hierarchy, graph, GraphHierarchy.localToRootNodeKey()).get(localNode));
        assertSame(localEdge, GraphHierarchy.dataFor(hierarchy, graph, GraphHierarchy.rootToLocalEdgeKey()).get(rootEdge));
        assertSame(rootEdge, GraphHierarchy.dataFor(hierarchy, graph, GraphHierarchy.localToRootEdgeKey()).get(localEdge));
    }

    @Test
    void recordingFillsHierarchyMapsInAllThreeCases() {
        CopyHandler handler = hierarchy.createCopyHandler(null);

        // Case one: copy from the root into a new local graph taken from the handler.
        Graph local = handler.getModel();
        Map[] first = copy(handler, root, local, a, b, e);
        Node localA = (Node)first[0].get(a);
        Node localB = (Node)first[0].get(b);
        Edge localE = (Edge)first[1].get(e);
        assertNotSame(localA, localB);
        assertSame(localA, localE.source());
        assertSame(localB, localE.target());
        assertLinked(local, a, localA, e, localE);

        // Case two: copying between two local graphs links second's copies straight to the root's
        // a and e, not to the first local graph's nodes.
        Graph second = handler.getModel();
        Map[] next = copy(handler, local, second, localA, localB, localE);
        Node secondA = (Node)next[0].get(localA);
        Edge secondE = (Edge)next[1].get(localE);
        assertLinked(second, a, secondA, e, secondE);

        // Case three: copying back into the root makes second's maps point its node and edge at
        // the new root copies.
        Map[] back = copy(handler, second, root, secondA, (Node)next[0].get(localB), secondE);
        Node rootA = (Node)back[0].get(secondA);
        Edge rootE = (Edge)back[1].get(secondE);
        assertLinked(second, rootA, secondA, rootE, secondE);
    }

    @Test
    void copierForwardsToDelegateAndNotifiesSupportAfterCopy() {
        List calls = new ArrayList();
        // Each override logs its call; copyGraph and copyGraphWithState do not call super, so they
        // do nothing beyond logging.
        DefaultCopyHandler delegate = new DefaultCopyHandler() {
            public Graph getGraph() {
                calls.add("getGraph");
                return super.getGraph();
            }

            public void copyGraph(Graph source, Graph target) {
                calls.add("copyGraph");
            }

            public Node getPosition(Graph target, Node original) {
                calls.add("getPosition");
                return super.getPosition(target, original);
            }

            public Edge layoutEdge(Graph target, Node source, Node targetNode, Edge original) {
                calls.add("layoutEdge");
                return super.layoutEdge(target, source, targetNode, original);
            }

            public void copyGraphWithState(Graph source, Graph target, Map nodeMap, Map edgeMap) {
                calls.add("copyGraphWithState " + nodeMap.size());
            }
        };
        CopySupport support = new CopySupport();
        GraphCopier copier = support.createCopier(delegate);
        Graph target = copier.getGraph();
        copier.copyGraph(root, target);
        Node copyA = copier.getPosition(target, a);
        Node copyB = copier.getPosition(target, b);
        Edge copyE = copier.layoutEdge(target, copyA, copyB, e);
        // The edge copy joins the node copies passed to layoutEdge.
        assertSame(copyB, copyE.target());
        // The support's maps stay null until copyGraphWithState has been forwarded.
        assertNull(support.nodeMap);

        Map nodes = Map.of(a, copyA, b, copyB);
        Map edges = Map.of(e, copyE);
        copier.copyGraphWithState(root, target, nodes, edges);
        // Each copier call reached the delegate exactly once and in order; 2 is the size of the
        // node map passed in.
        assertEquals(List.of("getGraph", "copyGraph", "getPosition", "getPosition", "layoutEdge", "copyGraphWithState 2"), calls);
        // After forwarding, the support holds the very map objects passed in.
        assertSame(nodes, support.nodeMap);
        assertSame(edges, support.edgeMap);
    }
}
