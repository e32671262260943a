package compiler.flow;

import compiler.graph.Graph;
import compiler.graph.Map;

/**
 * The value of each flow node of a function, or null when the function has none.
 */
class FunctionGraph {
    private final Map values;

    FunctionGraph(Map values) {
        this.values = values;
    }

    SsaBuilder createBuilder(Graph flowGraph, Map infos, byte mode) {
        return new SsaBuilder(this, flowGraph, infos, mode);
    }

    static Map graphOf(FunctionGraph graph) {
        return graph.values;
    }
}
