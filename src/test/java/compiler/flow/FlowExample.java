/*
 * Builds a two-node flow graph whose node infos share one unmarked parent, runs SsaBuilder in mode
 * 2 over it, and names the two forwarded nodes A and B and the last node P. It then prints each
 * builder node's chain, value and pending value.
 */
package compiler.flow;

import java.util.HashMap;
import java.util.Map;

import compiler.graph.Graph;
import compiler.graph.Node;
import compiler.graph.NodeIterator;
import compiler.graph.NodeMap;

public class FlowExample {
    public static void main(String[] args) {
        Graph flow = new Graph();
        Node a = flow.createNode();
        Node b = flow.createNode();
        ValueInfo parent = new ValueInfo(null, false);
        NodeMap infos = flow.newNodeMap();
        infos.put(a, new ValueInfo(parent, false));
        infos.put(b, new ValueInfo(parent, false));
        NodeMap values = flow.newNodeMap();
        values.put(a, "value of a");
        values.put(b, "value of b");
        SsaBuilder builder = new FunctionGraph(values).createBuilder(flow, infos, (byte)2);

        Map names = new HashMap();
        names.put(SsaBuilder.forwardFor(builder, a), "A");
        names.put(SsaBuilder.forwardFor(builder, b), "B");
        names.put(builder.getLastNode(), "P");
        // The loop's update step removes each node from the builder's graph after it is printed.
        for (NodeIterator it = SsaBuilder.graphOf(builder).nodeIterator(); it.hasNext(); it.remove()) {
            Node node = it.next();
            StringBuilder chain = new StringBuilder();
            // The chain runs from the node up to the last node, so A prints A -> P. In mode 2, P
            // has no value and A's value as its pending value.
            for (Node step : builder.getNodeSet(node)) {
                chain.append(chain.length() == 0 ? "" : " -> ").append(names.get(step));
            }
            System.out.println(names.get(node) + ": chain " + chain + ", value " + builder.getValue(node)
                + ", pending " + builder.getPending(node));
        }
        System.out.println("last node: " + names.get(builder.getLastNode()));
    }
}
