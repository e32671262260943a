package app.diagram;

/**
 * Owner of edge snapshots.
 */
class EditContext {
    EdgeSnapshot createSnapshot(EdgeShape edge) {
        return new SelectionRestorer(this, edge);
    }
}
