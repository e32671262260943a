/*
 * Called back by the zoom animation that GraphView.createZoomAnimation builds.
 */
package app.diagram;

interface AnimationListener {
    void animationUpdated();
}
