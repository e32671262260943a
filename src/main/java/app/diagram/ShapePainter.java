/*
 * Paints an edge or a node, given an int argument; createPainter returns one.
 */
package app.diagram;

import java.awt.Graphics2D;

interface ShapePainter {
    void paintEdge(Graphics2D g, int i, EdgeShape edge);

    void paintNode(Graphics2D g, int i, NodeShape node);
}
