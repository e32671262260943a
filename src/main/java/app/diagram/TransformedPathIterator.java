/*
 * Walks a linked chain of path segments as a standard PathIterator, writing each segment's
 * coordinates through the given transform and reporting a fixed winding rule.
 */
package app.diagram;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class TransformedPathIterator implements PathIterator {
    private PathSegment current;
    private final AffineTransform transform;
    private final int rule;

    TransformedPathIterator(PathSegment first, AffineTransform transform, int rule) {
        this.current = first;
        this.transform = transform;
        this.rule = rule;
    }

    public int currentSegment(float[] coords) {
        return this.current.getSegment(coords, this.transform);
    }

    public int currentSegment(double[] coords) {
        return this.current.getSegment(coords, this.transform);
    }

    public int getWindingRule() {
        return this.rule;
    }

    public boolean isDone() {
        return this.current == null;
    }

    public void next() {
        // Advancing past the last segment sets current to null, which isDone reports; a further
        // next or currentSegment call would then throw NullPointerException.
        this.current = this.current.next;
    }
}
