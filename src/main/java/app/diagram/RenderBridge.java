/*
 * Adapts a DiagramRenderer to ShapePainter, forwarding each edge and node paint call to it and
 * ignoring the int argument.
 */
package app.diagram;

import java.awt.Graphics2D;

final class RenderBridge
    implements ShapePainter
{

    RenderBridge(DiagramRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void paintEdge(Graphics2D g, int i, EdgeShape edge)
    {
        renderer.drawEdge(g, edge);
    }

    public void paintNode(Graphics2D g, int i, NodeShape node)
    {
        renderer.drawNode(g, node);
    }

    private final DiagramRenderer renderer;
}
