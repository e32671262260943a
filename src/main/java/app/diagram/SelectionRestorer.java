package app.diagram;

/**
 * Restores the saved state and the enabled flag of an edge shape.
 */
class SelectionRestorer extends EdgeSnapshot {

    SelectionRestorer(final EditContext owner, final EdgeShape er) {
        super(owner, er);

        this.owner = owner;
        this.er = er;
        // Captured once at construction; restore puts back this value, not any later one.
        wasEnabled = er.isEnabled();
    }

    /**
     * Restores the saved state and the enabled flag.
     */
    public void restore() {
        // savedState comes from EdgeSnapshot; state is set before the enabled flag.
        er.setState(savedState);
        er.setEnabled(wasEnabled);
    }

    private final EdgeShape er;
    private final boolean wasEnabled;
    private final EditContext owner;
}
