/*
 * Strategy interface that paints a rectangular bounds area onto a render target.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

public interface BoundsPainter {
    void paintBounds(RenderTarget target, Rectangle2D bounds);
}
