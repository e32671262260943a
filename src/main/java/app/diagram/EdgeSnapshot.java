package app.diagram;

/**
 * Keeps the state an edge shape had when the snapshot was taken.
 */
class EdgeSnapshot {
    final Object savedState;
    private final EdgeShape edge;

    EdgeSnapshot(EditContext owner, EdgeShape edge) {
        this.edge = edge;
        this.savedState = edge.getState();
    }

    void restore() {
        edge.setState(savedState);
    }
}
