package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

final class MarkerPainter {
    private MarkerPainter() {
    }

    /**
     * Draws the outline of a 6 by 6 square centred on (x, y).
     */
    static void paintMarker(Graphics2D g, double x, double y) {
        g.draw(new Rectangle2D.Double(x - 3.0, y - 3.0, 6.0, 6.0));
    }
}
