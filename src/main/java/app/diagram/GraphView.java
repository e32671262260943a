package app.diagram;

import java.awt.geom.Point2D;

import p.anim.Animation;
import p.util.Coordinate;

/**
 * A zoom, 1 at first, and a centre, (0, 0) at first.
 */
class GraphView {
    private double zoom = 1.0;
    private double centerX;
    private double centerY;

    Animation createZoomAnimation(double zoom, Coordinate center, long duration, AnimationListener listener) {
        return new ZoomAnimation(this, zoom, center, duration, listener);
    }

    double getZoom() {
        return zoom;
    }

    void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * A new point on each call.
     */
    Point2D getCenter() {
        return new Point2D.Double(centerX, centerY);
    }

    void setCenter(double x, double y) {
        this.centerX = x;
        this.centerY = y;
    }
}
