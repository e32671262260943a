/*
 * Receives each straight line of an edge as DiagramRenderer.drawEdge walks it.
 */
package app.diagram;

import java.awt.geom.Line2D;

interface LineConsumer {
    void drawLine(Line2D line);
}
