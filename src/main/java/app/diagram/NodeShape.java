package app.diagram;

/**
 * A node's box, with (x, y) its top-left corner. Edges end at its centre.
 */
public class NodeShape {
    static boolean stopFlag;

    final double x;
    final double y;
    final double width;
    final double height;

    public NodeShape(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
