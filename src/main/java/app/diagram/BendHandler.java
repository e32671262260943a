package app.diagram;

/**
 * Bend handler: edits the bends of an edge shape.
 */
public interface BendHandler {
    int getBendCount(EdgeShape g);

    Bend addBend(EdgeShape graph, BendSequence bendList, double x, double y, Bend reconnect, int whichEnd);

    void reconnect(EdgeShape graph, BendSequence bendList, Bend newBend, Bend oldBend, int whichEnd);

    Bend bendAt(EdgeShape graph, BendSequence bendList, double x, double y);

    void dragBend(EdgeShape g, BendSequence bend, Bend b, double x, double y);

    Bend removeBend(EdgeShape g, BendSequence bendList, Bend bend);
}
