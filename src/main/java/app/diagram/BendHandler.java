/*
 * Editing of an edge's bends, held by HandlerProfile as bendHandler. Apart from getBendCount, each
 * method takes the edge and its BendSequence to add, find, drag, reconnect or remove a bend.
 */
package app.diagram;

/**
 * Edits the bends of an edge shape.
 */
public interface BendHandler {
    int getBendCount(EdgeShape edge);

    Bend addBend(EdgeShape edge, BendSequence bendList, double x, double y, Bend oldBend, int whichEnd);

    void reconnect(EdgeShape edge, BendSequence bendList, Bend newBend, Bend oldBend, int whichEnd);

    Bend bendAt(EdgeShape edge, BendSequence bendList, double x, double y);

    void dragBend(EdgeShape edge, BendSequence bendList, Bend bend, double x, double y);

    Bend removeBend(EdgeShape edge, BendSequence bendList, Bend bend);
}
