package app.diagram;

/**
 * The default implementation of the {@link BendHandler} interface.
 */
public class DefaultBendHandler implements BendHandler {
    /**
     * Returns 0.
     *
     * @param edge the edge shape
     * @return 0
     */
    public int getBendCount(EdgeShape edge) {
        return 0;
    }

    /**
     * Adds a new bend at position (x, y)
     * of the given edge shape and places it next to the given bend.
     *
     * @param edge the edge shape to which the bend is added
     * @param bendList the bend list of the edge
     * @param x x-coordinate of the new bend
     * @param y y-coordinate of the new bend
     * @param oldBend the bend next to which the new bend is placed
     * @param whichEnd 0 places the new bend before the given bend,
     * any other value after it
     * @return the newly created bend
     */
    public Bend addBend(EdgeShape edge, BendSequence bendList,
                        double x, double y, Bend oldBend, int whichEnd) {
        // The bend is built first; reconnect inserts it and raises bendsChanged.
        Bend newBend = new Bend(edge, x, y);

        reconnect(edge, bendList, newBend, oldBend, whichEnd);

        return newBend;
    }

    /**
     * Inserts a bend into the bend list next to another bend.
     *
     * @param edge the edge shape to which the bends belong
     * @param bendList the bend list of the edge
     * @param newBend the bend to be inserted
     * @param oldBend the bend next to which it is inserted
     * @param whichEnd 0 inserts the new bend before the old bend,
     * any other value after it
     */
    public void reconnect(EdgeShape edge, BendSequence bendList,
                            Bend newBend, Bend oldBend, int whichEnd) {
        // While NodeShape.stopFlag is clear, each insertion below is followed by one bendsChanged
        // call and a return.
        if (whichEnd == 0) {
            // The size check keeps first() from being called on an empty list.
            if (bendList.size() > 0 && oldBend == bendList.first()) {
                bendList.insertBefore(newBend, bendList.firstCell());
                
                if (!NodeShape.stopFlag) {
                    edge.bendsChanged();
                    return;
                }
            }
            bendList.insertBefore(newBend, bendList.cellOf(oldBend));
            
            if (!NodeShape.stopFlag) {
                edge.bendsChanged();
                return;
            }
        }
        // Appending at the last cell places the new bend directly after oldBend when oldBend is
        // last.
        if (bendList.size() > 0 && oldBend == bendList.last()) {
            bendList.insertAfter(newBend, bendList.lastCell());

            if (NodeShape.stopFlag)
                bendList.insertAfter(newBend, bendList.cellOf(oldBend));
        } else {
            bendList.insertAfter(newBend, bendList.cellOf(oldBend));
        }
        edge.bendsChanged();
    }

    /**
     * Creates a bend at position (x, y) on the segment of the
     * edge shape that contains that point. If no segment with a
     * preceding bend contains it, returns the bend of the edge shape
     * found at that position instead.
     *
     * @param edge the edge shape
     * @param bendList the bend list of the edge
     * @param x x-coordinate of the click, or new bend
     * @param y y-coordinate of the click, or new bend
     * @return the newly created or the found bend
     */
    public Bend bendAt(EdgeShape edge, BendSequence bendList,
                       double x, double y) {
        // An index k from 1 to the bend count puts the new bend after bend k-1. For example, index
        // 2 with three bends inserts after the element at 1. Index 0 or anything past the count
        // falls back to findBend.
        int idx = edge.segmentIndexAt(x, y);

        if (idx > 0 && idx <= bendList.size()) {
            return addBend(edge, bendList,
                    x, y, (Bend) bendList.elementAt(idx - 1), 1);
        } else {
            return edge.findBend(x, y);
        }
    }

    /**
     * Does nothing. Override this to respond to a drag operation.
     *
     * @param edge the edge shape whose bend has been dragged
     * @param bendList the bend list of the edge
     * @param bend the dragged bend
     * @param x the new x-coordinate of the bend to be dragged
     * @param y the new y-coordinate of the bend to be dragged
     */
    public void dragBend(EdgeShape edge, BendSequence bendList, Bend bend,
                           double x, double y) {
    }

    /**
     * Removes the given bend.
     *
     * @param edge the edge shape to which the bend belongs
     * @param bendList the bend list of the current edge
     * @param bend the bend that is to be removed
     * @return the removed bend
     */
    public Bend removeBend(EdgeShape edge, BendSequence bendList, Bend bend) {
        // bendsChanged runs after removal, and the bend is returned as given.
        bendList.remove(bend);
        edge.bendsChanged();
        return bend;
    }

}
