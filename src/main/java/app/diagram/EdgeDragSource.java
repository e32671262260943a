/*
 * Remembers the edge of the drag in progress. startDrag records the edge and returns a
 * DragEndHandler for it, and the static accessors read or replace the recorded edge.
 */
package app.diagram;

import java.awt.dnd.DragSourceListener;

/**
 * Keeps the edge being dragged.
 */
class EdgeDragSource {
    private EdgeShape draggedEdge;

    static EdgeShape getDraggedEdge(EdgeDragSource source) {
        return source.draggedEdge;
    }

    static void setDraggedEdge(EdgeDragSource source, EdgeShape edge) {
        source.draggedEdge = edge;
    }

    DragSourceListener startDrag(EdgeShape edge) {
        this.draggedEdge = edge;
        return new DragEndHandler(this, edge);
    }
}
