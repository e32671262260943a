package app.diagram;

import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

/**
 * An edge from the source node's centre through its bends to the target node's centre.
 */
public class EdgeShape {
    private static final double TOLERANCE = 3.0;

    private final NodeShape source;
    private final NodeShape target;
    private final BendSequence bends;
    private PathSegment path;
    private boolean enabled = true;
    private Object state;

    public EdgeShape(NodeShape source, NodeShape target, BendSequence bends) {
        this.source = source;
        this.target = target;
        this.bends = bends;
        bendsChanged();
    }

    /**
     * Rebuilds the path, so that changes to the bends show in it.
     */
    void bendsChanged() {
        PathSegment first = new PathSegment(PathIterator.SEG_MOVETO, source.x + source.width / 2, source.y + source.height / 2);
        PathSegment last = first;
        for (Object element : bends) {
            Bend bend = (Bend)element;
            last.next = new PathSegment(PathIterator.SEG_LINETO, bend.x, bend.y);
            last = last.next;
        }
        last.next = new PathSegment(PathIterator.SEG_LINETO, target.x + target.width / 2, target.y + target.height / 2);
        this.path = first;
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return new TransformedPathIterator(path, at, PathIterator.WIND_NON_ZERO);
    }

    /**
     * The index of the first line within 3.0 of the point, 0 being the line from the source to the
     * first bend, or -1.
     */
    int segmentIndexAt(double x, double y) {
        int index = 0;
        for (PathSegment segment = path; segment.next != null; segment = segment.next) {
            double[] from = segment.coords;
            double[] to = segment.next.coords;
            if (Line2D.ptSegDist(from[0], from[1], to[0], to[1], x, y) <= TOLERANCE) {
                return index;
            }
            index++;
        }
        return -1;
    }

    Bend findBend(double x, double y) {
        for (Object element : bends) {
            Bend bend = (Bend)element;
            if (Point2D.distance(bend.x, bend.y, x, y) <= TOLERANCE) {
                return bend;
            }
        }
        return null;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    Object getState() {
        return state;
    }

    void setState(Object state) {
        this.state = state;
    }
}
