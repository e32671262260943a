/*
 * One step of a singly linked path; EdgeShape chains these through next, from a move-to at the
 * source centre to a line-to at the target centre.
 */
package app.diagram;

import java.awt.geom.AffineTransform;

/**
 * One step of a path: a PathIterator.SEG_* type and its points.
 */
class PathSegment {
    private final int type;
    final double[] coords;
    PathSegment next;

    PathSegment(int type, double... coords) {
        this.type = type;
        this.coords = coords;
    }

    int getSegment(double[] coords, AffineTransform at) {
        // Without a transform, the points are copied unchanged; the caller's array must hold at
        // least coords.length values.
        if (at == null) {
            System.arraycopy(this.coords, 0, coords, 0, this.coords.length);
        } else {
            // coords holds x, y pairs, so half its length is the point count: one point for a
            // move-to or a line-to.
            at.transform(this.coords, 0, coords, 0, this.coords.length / 2);
        }
        return this.type;
    }

    int getSegment(float[] coords, AffineTransform at) {
        // The float form fills a double buffer first, so any transform runs in double precision
        // before the values are narrowed.
        double[] points = new double[this.coords.length];
        getSegment(points, at);
        for (int i = 0; i < points.length; i++) {
            coords[i] = (float)points[i];
        }
        return this.type;
    }
}
