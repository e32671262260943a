/*
 * Draws a vertical guide through the owner's anchor x, spanning the anchor and mouse y values plus
 * 60 units beyond each end, with a marker at the anchor.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import p.geom.Position;

class VerticalGuide implements Drawable {
    private final AlignmentMode owner;
    private final Position newMouseCoordinates;

    VerticalGuide(AlignmentMode owner, Position newMouseCoordinates) {
        this.owner = owner;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    public void paint(Graphics2D graphics) {
        double minY = Math.min(this.owner.getAnchor().y, this.newMouseCoordinates.y);
        double maxY = Math.max(this.owner.getAnchor().y, this.newMouseCoordinates.y);
        graphics.draw(new Line2D.Double(this.owner.getAnchor().x, minY - 60.0, this.owner.getAnchor().x, maxY + 60.0));
        MarkerPainter.paintMarker(graphics, this.owner.getAnchor().x, this.owner.getAnchor().y);
    }

    public Rectangle getBounds() {
        double minY = Math.min(this.owner.getAnchor().y, this.newMouseCoordinates.y);
        double maxY = Math.max(this.owner.getAnchor().y, this.newMouseCoordinates.y);
        // The box is 20 wide around the anchor x and adds a margin of 10 past each extension:
        // anchor y 100 and mouse y 150 give top 30 and height 190, ending at 220.
        return new Rectangle((int)(this.owner.getAnchor().x - 10.0), (int)(minY - 60.0 - 10.0), 20, (int)(maxY - minY + 140.0));
    }
}
