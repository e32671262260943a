package app.diagram;

/**
 * The target that {@link Hk} paints on.
 */
public class RenderTarget {
    static boolean strictMode;
}
