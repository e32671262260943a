package app.diagram;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

/**
 * Listens for the end of a drag started by an EdgeDragSource and clears the dragged edge that
 * handler was created for.
 */
class DragEndHandler extends DragSourceAdapter {

    DragEndHandler(final EdgeDragSource owner, final EdgeShape edge) {
        this.owner = owner;
        this.edge = edge;
    }

    /**
     * Resets the drag state of the owner if the dragged edge shape
     * is still the one this handler was created for.
     *
     * @param evt a DragSourceDropEvent containing the event to respond to
     */
    public void dragDropEnd(final DragSourceDropEvent evt) {
        // Only clears when the owner still drags this handler's edge, so a handler left over from
        // an earlier drag cannot reset a newer one.
        if (EdgeDragSource.getDraggedEdge(owner) == edge) {
            EdgeDragSource.setDraggedEdge(owner, null);
        }
    }

    private final EdgeShape edge;
    private final EdgeDragSource owner;
}
