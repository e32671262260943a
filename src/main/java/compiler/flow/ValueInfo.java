package compiler.flow;

/**
 * Value information of a flow node, in a chain of parents; mode marks it.
 */
class ValueInfo {
    private final ValueInfo parent;
    final boolean mode;

    ValueInfo(ValueInfo parent, boolean mode) {
        this.parent = parent;
        this.mode = mode;
    }

    ValueInfo getParent() {
        return parent;
    }
}
