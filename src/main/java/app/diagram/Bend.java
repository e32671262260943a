/*
 * An immutable bend point at (x, y) on the edge shape it belongs to.
 */
package app.diagram;

public class Bend {
    final EdgeShape edge;
    final double x;
    final double y;

    public Bend(EdgeShape edge, double x, double y) {
        this.edge = edge;
        this.x = x;
        this.y = y;
    }
}
