package app.diagram;

import java.util.HashMap;
import java.util.Map;

import p.graph.DataLookup;
import p.graph.EdgeMap;
import p.graph.Graph;
import p.graph.NodeMap;
import p.util.CopyHandler;

/**
 * A root graph and, for each graph copied from or into it, maps between its elements and the
 * root's.
 */
class GraphHierarchy {
    private static final Object ROOT_TO_LOCAL_NODE = "rootToLocalNode";
    private static final Object LOCAL_TO_ROOT_NODE = "localToRootNode";
    private static final Object ROOT_TO_LOCAL_EDGE = "rootToLocalEdge";
    private static final Object LOCAL_TO_ROOT_EDGE = "localToRootEdge";

    private final Graph root;
    private final Map data = new HashMap();

    GraphHierarchy(Graph root) {
        this.root = root;
    }

    CopyHandler createCopyHandler(CopyHandler creator) {
        return new MappingRecorder(this, creator);
    }

    static Graph rootGraph(GraphHierarchy hierarchy) {
        return hierarchy.root;
    }

    static Object rootToLocalNodeKey() {
        return ROOT_TO_LOCAL_NODE;
    }

    static Object localToRootNodeKey() {
        return LOCAL_TO_ROOT_NODE;
    }

    static Object rootToLocalEdgeKey() {
        return ROOT_TO_LOCAL_EDGE;
    }

    static Object localToRootEdgeKey() {
        return LOCAL_TO_ROOT_EDGE;
    }

    /**
     * The map for the graph and key, made on first request: a NodeMap for the node keys, an
     * EdgeMap for the edge keys.
     */
    static DataLookup dataFor(GraphHierarchy hierarchy, Graph graph, Object key) {
        Map byKey = (Map)hierarchy.data.computeIfAbsent(graph, g -> new HashMap());
        return (DataLookup)byKey.computeIfAbsent(key, k -> k == ROOT_TO_LOCAL_NODE || k == LOCAL_TO_ROOT_NODE ? new NodeMap() : new EdgeMap());
    }
}
