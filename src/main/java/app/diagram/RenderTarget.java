package app.diagram;

/**
 * The target that {@link BoundsPainter} paints on.
 */
public class RenderTarget {
    static boolean strictMode;
}
