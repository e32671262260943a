/*
 * Animates a graph view from its current zoom and center to a target zoom and center. Zoom changes
 * geometrically, and the center moves in step with the change of the inverse zoom; when the zoom
 * barely changes, the center moves linearly instead. An optional listener is notified after every
 * step.
 */
package app.diagram;

import java.awt.geom.Point2D;

import p.anim.Animation;
import p.util.Coordinate;

class ZoomAnimation implements Animation {
    private final double targetZoom;
    private double startZoom;
    private Point2D startPoint;
    private final Coordinate endPoint;
    private final GraphView view;
    private final long duration;
    private double logTargetZoom;
    private double log2TargetZoom;
    private double logStartZoom;
    private double log2StartZoom;
    private double zoomOffset;
    private double zoomScale;
    private boolean sameZoom;
    private final AnimationListener listener;
    private static final double LOG_2 = Math.log(2.0);

    public ZoomAnimation(GraphView view, double targetZoom, Coordinate endPoint, long duration, AnimationListener listener) {
        this.targetZoom = targetZoom;
        this.endPoint = endPoint;
        this.view = view;
        this.duration = duration;
        this.listener = listener;
        this.logTargetZoom = Math.log(targetZoom);
        this.log2TargetZoom = this.logTargetZoom / LOG_2;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Must run before step: it captures the view's current zoom and center, and zoomOffset and
     * zoomScale normalize the curve so it goes from 0 at progress 0 to 1 at progress 1.
     */
    public void start() {
        this.startZoom = this.view.getZoom();
        this.startPoint = this.view.getCenter();
        this.logStartZoom = Math.log(this.startZoom);
        this.log2StartZoom = this.logStartZoom / LOG_2;
        this.zoomOffset = this.logZoomAt(0.0);
        this.zoomScale = this.logZoomAt(1.0) - this.zoomOffset;
        this.sameZoom = Math.abs(this.startZoom - this.targetZoom) < 1.0E-8;
    }

    public void step(double progress) {
        double remaining = 1.0 - progress;
        // Interpolates log2 of the zoom linearly, so going from zoom 1 to 4 gives 2 at progress
        // 0.5, not 2.5.
        this.view.setZoom(Math.pow(2.0, remaining * this.log2StartZoom + progress * this.log2TargetZoom));
        if (this.sameZoom) {
            this.view.setCenter(remaining * this.startPoint.getX() + progress * this.endPoint.getX(), remaining * this.startPoint.getY() + progress * this.endPoint.getY());
        }

        // In strict mode this branch also runs when the zoom barely changes, and it overwrites the
        // linear center; equal logarithms would divide by zero.
        if (!this.sameZoom || RenderTarget.strictMode && this.logStartZoom != this.logTargetZoom) {
            // move the center along the logarithmic zoom curve
            double eased = (this.logZoomAt(progress) - this.zoomOffset) / this.zoomScale;
            double easedRemaining = 1.0 - eased;
            this.view.setCenter(easedRemaining * this.startPoint.getX() + eased * this.endPoint.getX(), easedRemaining * this.startPoint.getY() + eased * this.endPoint.getY());
        }

        if (this.listener != null) {
            this.listener.animationUpdated();
        }

    }

    public void end() {
    }

    private double logZoomAt(double progress) {
        // Yields 1 over the zoom at this progress, divided by the log difference, which the
        // normalization in step cancels; for zoom 1 to 4 at progress 0.5 the eased fraction is
        // (1/2 - 1)/(1/4 - 1) = 2/3.
        return Math.pow(2.0, (this.log2StartZoom - this.log2TargetZoom) * progress - this.log2StartZoom) / (this.logStartZoom - this.logTargetZoom);
    }
}
