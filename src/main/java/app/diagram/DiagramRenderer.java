/*
 * Draws diagram shapes onto a Graphics2D: an edge as straight lines between the consecutive points
 * of its path, and a node as its box outline. createPainter wraps this renderer in a RenderBridge.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * Paints edges as their paths and nodes as their boxes.
 */
class DiagramRenderer extends LineRenderer {
    ShapePainter createPainter() {
        return new RenderBridge(this);
    }

    void drawEdge(Graphics2D g, EdgeShape edge) {
        LineConsumer lines = new LineDrawer(this, g);
        double[] point = new double[6];
        double lastX = 0.0;
        double lastY = 0.0;
        for (PathIterator it = edge.getPathIterator(null); !it.isDone(); it.next()) {
            // Only line-to steps draw; the move-to at the source centre just sets the start, so an
            // edge with two bends draws three lines.
            if (it.currentSegment(point) == PathIterator.SEG_LINETO) {
                lines.drawLine(new Line2D.Double(lastX, lastY, point[0], point[1]));
            }
            // The last point is updated after every step, the move-to included, so each line
            // starts where the previous one ended.
            lastX = point[0];
            lastY = point[1];
        }
    }

    void drawNode(Graphics2D g, NodeShape node) {
        g.draw(new Rectangle2D.Double(node.x, node.y, node.width, node.height));
    }
}
