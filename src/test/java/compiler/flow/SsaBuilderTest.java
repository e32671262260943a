/*
 * Checks the SsaBuilder that FunctionGraph creates from a flow graph and a map of ValueInfo per
 * flow node. The builder adds a node for each flow node and for their parent infos, linked upward
 * to one last node, with an extra root when there are several top-level chains. Tests cover node
 * counts and links, nearest common parents, the values set in mode 2, marking, and what release
 * clears.
 */
package compiler.flow;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import compiler.graph.Graph;
import compiler.graph.Node;
import compiler.graph.NodeMap;

class SsaBuilderTest {
    private final Graph flow = new Graph();
    private final Node a = flow.createNode();
    private final Node b = flow.createNode();
    private final NodeMap infos = flow.newNodeMap();
    private final NodeMap values = flow.newNodeMap();
    /**
     * Has no parent and is unmarked; the second ValueInfo argument sets whether nodes with that
     * info are marked.
     */
    private final ValueInfo parent = new ValueInfo(null, false);

    {
        values.put(a, "a value");
        values.put(b, "b value");
    }

    /** Builds the class Javadoc's example: a and b with infos of one parent, a's info marked as given. */
    private SsaBuilder example(boolean aMarked, byte mode) {
        infos.put(a, new ValueInfo(parent, aMarked));
        infos.put(b, new ValueInfo(parent, false));
        return new FunctionGraph(values).createBuilder(flow, infos, mode);
    }

    @Test
    void exampleGivesParentAsLastNodeOverBothNodes() {
        SsaBuilder builder = example(false, (byte)0);
        Node nodeA = SsaBuilder.forwardFor(builder, a);
        Node nodeB = SsaBuilder.forwardFor(builder, b);
        Node last = builder.getLastNode();
        // The three nodes are nodeA, nodeB and one node for parent. parent is top-level, so its
        // node is the last node, with no link and two children.
        assertEquals(3, SsaBuilder.graphOf(builder).nodeCount());
        assertSame(parent, builder.getInfo(last));
        assertNull(last.getLink());
        assertEquals(2, builder.countOf(last));
        assertSame(last, builder.stepNext(nodeA));
        assertSame(last, builder.stepNext(nodeB));
        // A forwarded node maps back to its flow node, and the last node maps back to none.
        assertSame(a, SsaBuilder.backEdgeOf(builder, nodeA));
        assertNull(SsaBuilder.backEdgeOf(builder, last));
    }

    @Test
    void twoTopLevelChainsKeepTheRootAlsoForANodeWithoutInfoAndEmptyGraphHasNoLastNode() {
        infos.put(a, new ValueInfo(null, false));
        infos.put(b, new ValueInfo(parent, false));
        SsaBuilder builder = new FunctionGraph(values).createBuilder(flow, infos, (byte)0);
        Node root = builder.getLastNode();
        // a's info has no parent, so nodeA and parent's node form two top-level chains joined by
        // an extra marked root. That gives four nodes, two of them directly under the root.
        assertEquals(4, SsaBuilder.graphOf(builder).nodeCount());
        assertEquals(2, builder.countOf(root));
        assertTrue(builder.isMarked(root));
        assertSame(root, SsaBuilder.rootsOf(builder).first());
        Node nodeB = SsaBuilder.forwardFor(builder, b);
        // nodeB's set is nodeB, parent's node and the root, and the root is also the common parent
        // of nodeA and nodeB.
        assertEquals(3, builder.getNodeSet(nodeB).size());
        assertSame(root, SsaBuilder.findCommonOf(builder, SsaBuilder.forwardFor(builder, a), nodeB));

        assertNull(new FunctionGraph(values).createBuilder(new Graph(), infos, (byte)2).getLastNode());

        // With no info, a's node is still forwarded but unmarked, and a's value becomes the root's
        // pending value.
        infos.put(a, null);
        SsaBuilder noInfo = new FunctionGraph(values).createBuilder(flow, infos, (byte)2);
        assertEquals(2, builder.countOf(noInfo.getLastNode()));
        assertFalse(noInfo.isMarked(SsaBuilder.forwardFor(noInfo, a)));
        assertEquals("a value", noInfo.getPending(noInfo.getLastNode()));
    }

    @Test
    void findCommonGivesNearestCommonParent() {
        ValueInfo grandparent = new ValueInfo(null, false);
        ValueInfo middle = new ValueInfo(grandparent, false);
        Node c = flow.createNode();
        infos.put(a, new ValueInfo(middle, false));
        infos.put(b, new ValueInfo(middle, false));
        infos.put(c, new ValueInfo(grandparent, false));
        SsaBuilder builder = new FunctionGraph(values).createBuilder(flow, infos, (byte)0);
        Node nodeA = SsaBuilder.forwardFor(builder, a);
        Node top = builder.getLastNode();
        Node common = SsaBuilder.findCommonOf(builder, nodeA, SsaBuilder.forwardFor(builder, b));
        // Sets run from the node up to the top. Nodes under different infos meet at the nearest
        // shared parent, and an ancestor paired with its descendant gives the ancestor.
        assertSame(middle, builder.getInfo(common));
        assertEquals(List.of(nodeA, common, top), builder.getNodeSet(nodeA));
        assertSame(top, SsaBuilder.findCommonOf(builder, nodeA, SsaBuilder.forwardFor(builder, c)));
        assertSame(top, SsaBuilder.findCommonOf(builder, top, nodeA));
    }

    @Test
    void modeTwoSetsValuesAndPendingValueOfFirstUnmarkedChildWithOne() {
        SsaBuilder builder = example(false, (byte)2);
        Node last = builder.getLastNode();
        // In mode 2 each forwarded node gets its flow node's value and the last node gets none.
        // The last node's pending value comes from its first child that is unmarked and has a
        // value, so a marked a or a null value for a gives b's value.
        assertEquals("a value", builder.getValue(SsaBuilder.forwardFor(builder, a)));
        assertEquals("b value", builder.getValue(SsaBuilder.forwardFor(builder, b)));
        assertNull(builder.getValue(last));
        assertEquals("a value", builder.getPending(last));

        SsaBuilder marked = example(true, (byte)2);
        assertEquals("b value", marked.getPending(marked.getLastNode()));
        values.put(a, null);
        SsaBuilder noValue = example(false, (byte)2);
        assertEquals("b value", noValue.getPending(noValue.getLastNode()));
    }

    @Test
    void otherModesOrNoValuesSetNothing() {
        SsaBuilder builder = example(false, (byte)1);
        // Mode 1, or a FunctionGraph with no value map, sets no value and no pending value.
        assertNull(builder.getValue(SsaBuilder.forwardFor(builder, a)));
        assertNull(builder.getPending(builder.getLastNode()));
        SsaBuilder noValues = new FunctionGraph(null).createBuilder(flow, infos, (byte)2);
        assertNull(noValues.getValue(SsaBuilder.forwardFor(noValues, a)));
        assertNull(noValues.getPending(noValues.getLastNode()));
    }

    @Test
    void marksFollowInfosAndUnknownOrReleasedNodesFail() {
        SsaBuilder builder = example(true, (byte)2);
        Node nodeA = SsaBuilder.forwardFor(builder, a);
        Node nodeB = SsaBuilder.forwardFor(builder, b);
        assertTrue(builder.isMarked(nodeA));
        assertFalse(builder.isMarked(nodeB));
        // Marks follow the ValueInfo flag, also after setInfo, and rootsOf lists nodeA, the only
        // marked node here.
        assertEquals(List.of(nodeA), SsaBuilder.rootsOf(builder));
        builder.setInfo(nodeB, new ValueInfo(null, true));
        assertTrue(builder.isMarked(nodeB));
        builder.setInfo(nodeA, parent);
        assertFalse(builder.isMarked(nodeA));
        // A node from another graph has no forwarded node and throws.
        assertThrows(IllegalStateException.class, () -> SsaBuilder.forwardFor(builder, new Graph().createNode()));

        builder.release();
        // release clears every per-node map, so lookups give null or false and forwarding throws.
        assertNull(builder.getValue(nodeA));
        assertNull(builder.getInfo(nodeB));
        assertFalse(builder.isMarked(nodeB));
        assertNull(builder.getNodeSet(nodeA));
        assertNull(SsaBuilder.backEdgeOf(builder, nodeA));
        assertThrows(IllegalStateException.class, () -> SsaBuilder.forwardFor(builder, a));
    }
}
