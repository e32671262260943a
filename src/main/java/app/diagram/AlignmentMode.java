/*
 * Holds a fixed anchor position and, on request, builds a vertical guide at the mouse position and
 * a coordinate comparator, each given this mode.
 */
package app.diagram;

import java.util.Comparator;

import p.geom.Position;

/**
 * Aligns to an anchor position.
 */
class AlignmentMode {
    private final Position anchor;

    AlignmentMode(Position anchor) {
        this.anchor = anchor;
    }

    Position getAnchor() {
        return this.anchor;
    }

    Drawable createGuide(Position mouse) {
        return new VerticalGuide(this, mouse);
    }

    Comparator createComparator() {
        return new CoordinateComparator(this);
    }
}
