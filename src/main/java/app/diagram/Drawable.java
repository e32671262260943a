/*
 * Paints itself and reports its bounds; AlignmentMode.createGuide returns one.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Drawable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
