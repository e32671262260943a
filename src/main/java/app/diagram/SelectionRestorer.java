package app.diagram;

/**
 * Restores the saved state and the enabled flag of an edge shape.
 */
class SelectionRestorer extends EdgeSnapshot {

    SelectionRestorer(final EditContext owner, final EdgeShape edge) {
        super(owner, edge);

        this.owner = owner;
        this.edge = edge;
        // Captured once at construction; restore puts back this value, not any later one.
        wasEnabled = edge.isEnabled();
    }

    /**
     * Restores the saved state and the enabled flag.
     */
    public void restore() {
        // savedState comes from EdgeSnapshot; state is set before the enabled flag.
        edge.setState(savedState);
        edge.setEnabled(wasEnabled);
    }

    private final EdgeShape edge;
    private final boolean wasEnabled;
    private final EditContext owner;
}
