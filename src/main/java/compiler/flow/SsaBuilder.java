/*
 * Builds a tree over a flow graph's nodes in a separate work graph and then attaches values to its
 * nodes. The constructor runs build. The first pass mirrors each flow node into the work graph and
 * records the mapping both ways. The second pass hangs each mirrored node under the nodes for its
 * ValueInfo parent chain, with parentless chains joined under an artificial root. The finished
 * tree is cached per node as chains for findCommon. In mode 2, values from the owner's graph are
 * copied onto the mirrored nodes and then spread to their parents as pending values. release hands
 * the node maps back to their graphs.
 */
package compiler.flow;

import compiler.graph.Graph;
import compiler.graph.Link;
import compiler.graph.LinkIterator;
import compiler.graph.Map;
import compiler.graph.Node;
import compiler.graph.NodeIterator;
import compiler.graph.NodeList;
import compiler.graph.NodeMap;

import java.util.HashMap;
import java.util.HashSet;

class SsaBuilder {
    private final Graph graph;
    private final Graph workGraph;
    private final NodeList roots;
    /**
     * forwardEdges is keyed by flow nodes and backEdges by work nodes, and together they map each
     * mirrored flow node to its work node and back. Work nodes created only for parent infos have
     * no back edge.
     */
    private final NodeMap forwardEdges;
    private final NodeMap backEdges;
    /**
     * Records the ValueInfo each flow node carried when it was mirrored. It is keyed in the flow
     * graph, not the work graph.
     */
    private final NodeMap incomingMap;
    private final NodeMap infoByNode;
    /**
     * A plain HashMap so it can be keyed by ValueInfo rather than by node. A later put for the
     * same info replaces the earlier node.
     */
    private final HashMap nodeByInfo;
    /**
     * For each work node, the list collectChain built from it. findCommon reads these lists
     * instead of walking again.
     */
    private final NodeMap reachableSets;
    private final NodeMap markedNodes;
    /**
     * Only the value 2 turns on the value seeding and pending propagation at the end of build.
     */
    private final byte mode;
    private final NodeMap values;
    private final NodeMap pendingValues;
    /**
     * Root of the finished tree: the artificial root, or its only child when it had exactly one.
     */
    private Node lastNode;
    private final FunctionGraph owner;

    SsaBuilder(FunctionGraph owner, Graph flowGraph, Map valueInfoByNode, byte mode) {
        this.owner = owner;
        this.graph = flowGraph;
        this.forwardEdges = this.graph.newNodeMap();
        this.incomingMap = this.graph.newNodeMap();
        this.workGraph = new Graph();
        this.backEdges = this.workGraph.newNodeMap();
        this.roots = new NodeList();
        this.infoByNode = this.workGraph.newNodeMap();
        this.nodeByInfo = new HashMap();
        this.reachableSets = this.workGraph.newNodeMap();
        this.mode = mode;
        this.values = this.workGraph.newNodeMap();
        this.pendingValues = this.workGraph.newNodeMap();
        this.markedNodes = this.workGraph.newNodeMap();
        this.build(flowGraph, valueInfoByNode);
    }

    private void build(Graph flowGraph, Map infoMap) {
        boolean flag = Config.flag;
        // With no flow nodes no root is created, so lastNode stays null and reachableSets stays
        // empty.
        if (flowGraph.nodeCount() == 0) {
            return;
        }
        // Artificial root that ties together all chains without a parent.
        Node dummy = this.workGraph.createNode();
        ValueInfo dummyInfo = new ValueInfo(null, true);
        this.infoByNode.put(dummy, dummyInfo);
        // The artificial root is marked and listed in roots, so isMarked and rootsOf treat it like
        // any marked node.
        this.markedNodes.put(dummy, true);
        this.roots.add(dummy);
        // Every flow node is mirrored before any edge exists. This lets the second pass find,
        // through nodeByInfo, the work node of any parent info that belongs to a flow node.
        NodeIterator itr = flowGraph.nodeIterator();
        while (itr.hasNext()) {
            Node oldNode = itr.next();
            ValueInfo info = (ValueInfo)infoMap.get(oldNode);
            this.incomingMap.put(oldNode, info);
            Node newNode = this.workGraph.createNode();
            this.forwardEdges.put(oldNode, newNode);
            this.backEdges.put(newNode, oldNode);
            // Only nodes whose info has mode set become roots and are marked. A null info gives an
            // ordinary unmarked node.
            if (info != null && info.mode) {
                this.roots.add(newNode);
                this.markedNodes.put(newNode, true);
            }
            this.nodeByInfo.put(info, newNode);
            this.infoByNode.put(newNode, info);
            itr.remove();
            if (flag) break;
        }
        // Holds every info already linked, so a parent chain shared by many nodes is walked once.
        // A later walk stops at the first parent already in the set and joins the tree there.
        HashSet visitedInfos = new HashSet();
        NodeIterator chainItr = flowGraph.nodeIterator();
        while (true) {
            boolean more = chainItr.hasNext();
            chain:
            while (true) {
                int count;
                counted: {
                    if (more) {
                        Node oldNode = chainItr.next();
                        ValueInfo info = (ValueInfo)infoMap.get(oldNode);
                        linked: {
                            // count is 1 only the first time an info is seen. An info already met,
                            // whether on an earlier node or as a parent in an earlier walk, skips
                            // linking.
                            count = visitedInfos.add(info) ? 1 : 0;
                            if (flag) break counted;
                            if (count == 0) break linked;
                            Node target = (Node)this.forwardEdges.get(oldNode);
                            // A node without info hangs directly under the artificial root.
                            if (info == null) {
                                this.workGraph.createEdge(dummy, target);
                                if (!flag) break linked;
                            }
                            // Walk up the parent chain, linking each parent node to its child.
                            ValueInfo parent = info.getParent();
                            if (parent == null) {
                                this.workGraph.createEdge(dummy, target);
                                if (!flag) break linked;
                            }
                            // Example: node C with chain C→B→A and none seen gets edges B→C, A→B
                            // and root→A. A later node D whose parent is B finds B in the set and
                            // only gains B→D.
                            while (true) {
                                if (parent == null) break linked;
                                more = visitedInfos.add(parent);
                                if (flag) continue chain;
                                if (!more) {
                                    // An already seen parent is linked upward already, so a single
                                    // edge to the current target completes the join.
                                    Node known = (Node)this.nodeByInfo.get(parent);
                                    this.workGraph.createEdge(known, target);
                                    if (!flag) break linked;
                                }
                                Node chainNode = (Node)this.nodeByInfo.get(parent);
                                // A parent with no mirrored flow node, or whose node is not in the
                                // work graph, gets a fresh work node with no back edge. That node
                                // is made a root and marked when its mode is set.
                                if (chainNode == null || !this.workGraph.contains(chainNode)) {
                                    chainNode = this.workGraph.createNode();
                                    if (parent.mode) {
                                        this.roots.add(chainNode);
                                        this.markedNodes.put(chainNode, true);
                                    }
                                    this.nodeByInfo.put(parent, chainNode);
                                    this.infoByNode.put(chainNode, parent);
                                }
                                this.workGraph.createEdge(chainNode, target);
                                parent = parent.getParent();
                                target = chainNode;
                                if (parent == null) {
                                    this.workGraph.createEdge(dummy, target);
                                    if (flag) break linked;
                                }
                            }
                        }
                        chainItr.remove();
                        if (!flag) break;
                    }
                    // Reached only once the flow nodes are exhausted. The root's link count
                    // decides whether the artificial root is kept.
                    count = dummy.getLinkCount();
                }
                // A root with a single child is dropped in favour of that child.
                if (count == 1) {
                    Node removed = dummy;
                    // The single child becomes the root, so lastNode and the mode 2 walk start
                    // from it. A root with zero or several children stays.
                    dummy = dummy.firstLink().getLink();
                    this.workGraph.remove(removed);
                    this.roots.remove(removed);
                }
                this.lastNode = dummy;
                // Each work node's chain is cached here, so later findCommon calls do no walking.
                NodeIterator nodeItr = this.workGraph.nodeIterator();
                while (nodeItr.hasNext()) {
                    Node node = nodeItr.next();
                    this.reachableSets.put(node, this.collectChain(node));
                    nodeItr.remove();
                    if (flag) return;
                }
                // Value seeding runs only in mode 2 and only when the owner has a graph to read
                // values from.
                if (this.mode != 2 || FunctionGraph.graphOf(this.owner) == null) {
                    return;
                }
                // Walks down from the root, queueing each child it reaches. A child that mirrors a
                // flow node takes the owner's value for that flow node. Nodes made for parent-only
                // infos get no value. Each link is removed through the iterator once it is read.
                NodeList queue = new NodeList(dummy);
                NodeList visited = new NodeList();
                pending:
                while (!queue.isEmpty()) {
                    Node node = queue.poll();
                    // visited collects every node taken off the queue, for the propagation pass
                    // below.
                    visited.push(node);
                    Node current = node;
                    links:
                    while (true) {
                        LinkIterator linkItr = current.linkIterator();
                        do {
                            if (!linkItr.hasNext()) continue pending;
                            Node target = linkItr.next().getLink();
                            queue.push(target);
                            Node original = (Node)this.backEdges.get(target);
                            current = original;
                            if (flag) continue links;
                            if (current != null) {
                                this.setValue(target, FunctionGraph.graphOf(this.owner).get(original));
                            }
                            linkItr.remove();
                        } while (!flag);
                        break;
                    }
                    break;
                }
                // Propagate the first known value of an unmarked successor to each visited node.
                NodeIterator visitedItr = visited.nodeIterator();
                visitLoop:
                while (true) {
                    // Each visited node's links are scanned in order. The first unmarked target
                    // that has a value gives the node its pending value and ends the scan.
                    // Example: targets [marked X, unmarked Y holding 5] set pending to 5.
                    boolean marked = visitedItr.hasNext();
                    nodes:
                    while (marked) {
                        Node node = visitedItr.next();
                        LinkIterator linkItr = node.linkIterator();
                        while (true) {
                            scanned: {
                                if (linkItr.hasNext()) {
                                    Node target = linkItr.next().getLink();
                                    // A flow node without a ValueInfo counts as unmarked.
                                    ValueInfo targetInfo = (ValueInfo)this.infoByNode.get(target);
                                    marked = targetInfo != null && targetInfo.mode;
                                    if (!flag) {
                                        if (!marked) {
                                            Object value = this.values.get(target);
                                            if (value != null) {
                                                this.setPending(node, value);
                                                if (!flag) break scanned;
                                            }
                                        }
                                        // A marked target, or an unmarked one with no value, is
                                        // dropped from the iteration and the scan moves on to the
                                        // next link.
                                        linkItr.remove();
                                        if (flag) break scanned;
                                        continue;
                                    }
                                    break;
                                }
                            }
                            // A node whose links yield no unmarked target with a value gets no
                            // pending value.
                            visitedItr.remove();
                            if (flag) break nodes;
                            continue visitLoop;
                        }
                    }
                    break;
                }
                return;
            }
        }
    }

    /**
     * For the artificial root this is the same count build compares with 1 when deciding whether
     * to collapse it.
     */
    int countOf(Node node) {
        return node.getLinkCount();
    }

    public Object getValue(Node node) {
        return this.values.get(node);
    }

    public void setValue(Node node, Object value) {
        this.values.put(node, value);
    }

    public Object getPending(Node node) {
        return this.pendingValues.get(node);
    }

    public void setPending(Node node, Object value) {
        this.pendingValues.put(node, value);
    }

    public Node getLastNode() {
        return this.lastNode;
    }

    /**
     * True for the artificial root and for nodes whose info had mode set, as recorded by build and
     * setInfo.
     */
    public boolean isMarked(Node node) {
        return this.markedNodes.getBool(node);
    }

    /**
     * Returns the first node of left's cached chain that also lies in right's chain. Example: [a,
     * b, r] and [c, b, r] give b. If either chain has a single node, that node is returned without
     * checking the other. With no overlap the result is null.
     */
    private Node findCommon(Node left, Node right) {
        Node node = null;
        NodeList leftChain = this.getNodeSet(left);
        NodeList rightChain = this.getNodeSet(right);
        if (leftChain.size() == 1) {
            node = leftChain.first();
        } else if (rightChain.size() == 1) {
            node = rightChain.first();
        } else {
            HashSet set = new HashSet(rightChain);
            NodeIterator iter = leftChain.nodeIterator();
            while (iter.hasNext()) {
                Node element = iter.next();
                if (set.contains(element)) {
                    node = element;
                    break;
                }
                iter.remove();
            }
        }
        return node;
    }

    NodeList getNodeSet(Node node) {
        return (NodeList)this.reachableSets.get(node);
    }

    /**
     * The list holds the start node followed by each node reached through stepNext, until a node
     * has no link.
     */
    private NodeList collectChain(Node node) {
        boolean flag = Config.flag;
        NodeList list = new NodeList();
        list.add(node);
        Node next = this.stepNext(node);
        while (next != null) {
            if (flag) {
                return list;
            }
            list.add(next);
            next = this.stepNext(next);
            if (flag) break;
        }
        return list;
    }

    /**
     * Follows the node's link to the node it reaches from this one, or returns null when the node
     * has no link.
     */
    Node stepNext(Node node) {
        Link link = node.getLink();
        if (link != null) {
            return link.next(node);
        }
        return null;
    }

    private Node getBackEdge(Node node) {
        return (Node)this.backEdges.get(node);
    }

    /**
     * Only flow nodes mirrored by build have a forward edge. Any other node throws
     * IllegalStateException.
     */
    private Node forwardOrThrow(Node node) {
        Node forward = (Node)this.forwardEdges.get(node);
        if (forward == null) {
            throw new IllegalStateException();
        }
        return forward;
    }

    ValueInfo getInfo(Node node) {
        return (ValueInfo)this.infoByNode.get(node);
    }

    /**
     * Keeps markedNodes in step with the info's mode, so isMarked follows the new info. A null
     * valueInfo throws NullPointerException at the mode read.
     */
    void setInfo(Node node, ValueInfo valueInfo) {
        this.infoByNode.put(node, valueInfo);
        this.markedNodes.put(node, valueInfo.mode);
    }

    /**
     * Each node map goes back to the graph it was created from. nodeByInfo and roots are ordinary
     * collections and are not released here.
     */
    public void release() {
        this.graph.release(this.forwardEdges);
        this.graph.release(this.incomingMap);
        this.workGraph.release(this.backEdges);
        this.workGraph.release(this.infoByNode);
        this.workGraph.release(this.reachableSets);
        this.workGraph.release(this.values);
        this.workGraph.release(this.pendingValues);
        this.workGraph.release(this.markedNodes);
    }

    /**
     * Static accessors let other classes in the package reach the work graph, the roots and the
     * private lookups. forwardFor throws for nodes that were never mirrored.
     */
    static Graph graphOf(SsaBuilder builder) { return builder.workGraph; }
    static Node forwardFor(SsaBuilder builder, Node node) { return builder.forwardOrThrow(node); }
    static NodeList rootsOf(SsaBuilder builder) { return builder.roots; }
    static Node backEdgeOf(SsaBuilder builder, Node node) { return builder.getBackEdge(node); }
    static Node findCommonOf(SsaBuilder builder, Node left, Node right) { return builder.findCommon(left, right); }
}
