/*
 * An immutable x, y pair; AlignmentMode keeps one as its anchor.
 */
package p.geom;

public class Position {
    public final double x;
    public final double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
