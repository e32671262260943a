package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Draws each given {@link Line2D line} on a {@link Graphics2D}.
 */
class LineDrawer
    implements LineConsumer {

    LineDrawer(final LineRenderer owner, final Graphics2D g) {
        this.owner = owner;
        this.g = g;
    }

    /**
     * Draws a line.
     */
    public void drawLine(final Line2D line) {
        // Uses g's current stroke, paint, clip and transform; nothing is saved or restored around
        // the call.
        g.draw(line);
    }

    private final Graphics2D g;
    private final LineRenderer owner;
}
