/*
 * Wraps a copy handler so that copying between two graphs of a GraphHierarchy also keeps the
 * hierarchy's root-to-local and local-to-root node and edge maps up to date. beginRecording opens
 * fresh node and edge lists. addNode and addEdge record each source element and forward it to the
 * delegate. endRecording turns the recorded elements and the copy maps m1 and m2 into map entries,
 * then passes the call on to the delegate.
 */
package app.diagram;

import java.util.Map;

final class MappingRecorder
    implements p.util.CopyHandler
{

    /**
     * A null creator makes the recorder build its own DefaultCopyHandler as delegate; the lists
     * stay null until beginRecording runs.
     */
    MappingRecorder(GraphHierarchy hierarchy, p.util.CopyHandler creator)
    {
        this.hierarchy = hierarchy;
        delegate = creator == null ? createDelegate() : creator;
        edges = null;
        nodes = null;
    }

    /**
     * Records the node passed in, which endRecording later looks up in m1 to find its copy;
     * calling this outside a recording reaches the null list.
     */
    public p.graph.Node addNode(p.graph.Graph graph, p.graph.Node node)
    {
        nodes.add(node);
        return delegate.addNode(graph, node);
    }

    /**
     * Records the source edge the same way, for later lookup in m2; node1 and node2 pass straight
     * through to the delegate.
     */
    public p.graph.Edge addEdge(p.graph.Graph graph, p.graph.Node node1, p.graph.Node node2, p.graph.Edge edge)
    {
        edges.add(edge);
        return delegate.addEdge(graph, node1, node2, edge);
    }

    public p.graph.Graph getModel()
    {
        return delegate.getModel();
    }

    public void beginRecording(p.graph.Graph g1, p.graph.Graph g2)
    {
        delegate.beginRecording(g1, g2);
        // Each recording gets fresh lists, so elements of an earlier copy never reach this one's
        // maps.
        edges = new p.graph.EdgeList();
        nodes = new p.graph.NodeList();
    }

    public void endRecording(p.graph.Graph g1, p.graph.Graph g2, Map m1, Map m2)
    {
        boolean flag = NodeShape.stopFlag;
        // Which of the two graphs is the root decides which graph's maps are written and in which
        // direction. For example, if g1 is the root and root node r is copied to n in g2, g2 gets
        // r to n in its root-to-local map and n to r in its local-to-root map.
        boolean g1IsRoot = g1 == GraphHierarchy.rootGraph(hierarchy);
        boolean g2IsRoot = g2 == GraphHierarchy.rootGraph(hierarchy);
        if(!nodes.isEmpty())
        {
            p.graph.NodeCursor p1;
            if(g1IsRoot)
            {
                p.graph.NodeMap rootToLocalNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.rootToLocalNodeKey());
                p.graph.NodeMap localToRootNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.localToRootNodeKey());
                p1 = nodes.nodes();
                do
                {
                    if(!p1.ok())
                        break;
                    p.graph.Node oldNode = p1.node();
                    Object newNode = m1.get(oldNode);
                    rootToLocalNodes.set(oldNode, newNode);
                    localToRootNodes.set(newNode, oldNode);
                    p1.next();
                    if(flag)
                        return;
                } while(true);
            }
            else if(g2IsRoot)
            {
                // Here the copy lands in the root, so the source graph g1 holds the maps: the root
                // copy maps to the local source node and back.
                p.graph.NodeMap rootToLocalNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.rootToLocalNodeKey());
                p.graph.NodeMap localToRootNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.localToRootNodeKey());
                p1 = nodes.nodes();
                do
                {
                    if(!p1.ok())
                        break;
                    p.graph.Node oldNode = p1.node();
                    Object newNode = m1.get(oldNode);
                    rootToLocalNodes.set(newNode, oldNode);
                    localToRootNodes.set(oldNode, newNode);
                    p1.next();
                    if(flag)
                        return;
                } while(true);
            }
            else
            {
                // Neither graph is the root, so each source node is first traced back to its root
                // node through g1's local-to-root data, and g2's maps then link that root node
                // with the copy.
                p.graph.DataLookup origNodes = GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.localToRootNodeKey());
                p.graph.NodeMap rootToLocalNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.rootToLocalNodeKey());
                p.graph.NodeMap localToRootNodes = (p.graph.NodeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.localToRootNodeKey());
                p.graph.NodeCursor p2 = nodes.nodes();
                do
                {
                    if(!p2.ok())
                        break;
                    Object oldNode = origNodes.get(p2.node());
                    Object newNode = m1.get(p2.node());
                    rootToLocalNodes.set(oldNode, newNode);
                    localToRootNodes.set(newNode, oldNode);
                    p2.next();
                    if(flag)
                        return;
                } while(true);
            }
        }
        // Edges follow the same three cases as nodes, using the edge copy map m2 and the
        // hierarchy's edge keys.
        if(!edges.isEmpty())
        {
            p.graph.EdgeCursor p3;
            p.graph.EdgeMap rootToLocalEdges;
            p.graph.EdgeMap localToRootEdges;
            if(g1IsRoot)
            {
                rootToLocalEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.rootToLocalEdgeKey());
                localToRootEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.localToRootEdgeKey());
                p3 = edges.edges();
                do
                {
                    if(!p3.ok())
                        break;
                    p.graph.Edge oldEdge = p3.edge();
                    Object newEdge = m2.get(oldEdge);
                    rootToLocalEdges.set(oldEdge, newEdge);
                    localToRootEdges.set(newEdge, oldEdge);
                    p3.next();
                    if(flag)
                        return;
                } while(true);
            }
            else if(g2IsRoot)
            {
                rootToLocalEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.rootToLocalEdgeKey());
                localToRootEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.localToRootEdgeKey());
                p3 = edges.edges();
                do
                {
                    if(!p3.ok())
                        break;
                    p.graph.Edge oldEdge = p3.edge();
                    Object newEdge = m2.get(oldEdge);
                    rootToLocalEdges.set(newEdge, oldEdge);
                    localToRootEdges.set(oldEdge, newEdge);
                    p3.next();
                    if(flag)
                        return;
                } while(true);
            }
            else
            {
                p.graph.DataLookup origEdges = GraphHierarchy.dataFor(hierarchy, g1, GraphHierarchy.localToRootEdgeKey());
                rootToLocalEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.rootToLocalEdgeKey());
                localToRootEdges = (p.graph.EdgeMap)GraphHierarchy.dataFor(hierarchy, g2, GraphHierarchy.localToRootEdgeKey());
                p.graph.EdgeCursor p4 = edges.edges();
                do
                {
                    if(!p4.ok())
                        break;
                    Object oldEdge = origEdges.get(p4.edge());
                    Object newEdge = m2.get(p4.edge());
                    rootToLocalEdges.set(oldEdge, newEdge);
                    localToRootEdges.set(newEdge, oldEdge);
                    p4.next();
                    if(flag)
                        return;
                } while(true);
            }
        }
        // The lists are cleared before the delegate call, so the recorder needs a new
        // beginRecording before it records again.
        edges = null;
        nodes = null;
        delegate.endRecording(g1, g2, m1, m2);
    }

    /**
     * Returns the handler that does the actual copying, either the one given to the constructor or
     * the built default.
     */
    p.util.CopyHandler getDelegate()
    {
        return delegate;
    }

    private p.util.CopyHandler createDelegate()
    {
        return new DefaultCopyHandler();
    }

    private final GraphHierarchy hierarchy;
    private final p.util.CopyHandler delegate;
    private p.graph.EdgeList edges;
    private p.graph.NodeList nodes;
}
