package app.diagram;

import java.util.Map;

import p.graph.Graph;
import p.util.GraphCopier;

/**
 * Keeps the node and edge maps of the copy that finished last.
 */
class CopySupport {
    Map nodeMap;
    Map edgeMap;

    GraphCopier createCopier(GraphCopier delegate) {
        return new DelegatingGraphCopier(this, delegate);
    }

    static void graphCopied(CopySupport support, Graph source, Map nodeMap, Map edgeMap) {
        support.nodeMap = nodeMap;
        support.edgeMap = edgeMap;
    }
}
