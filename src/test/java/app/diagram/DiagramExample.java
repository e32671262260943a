/*
 * Builds one edge between two square nodes under a freshly added bend profile and gives it two
 * bends. It then paints the nodes, the edge and an alignment guide into a 300 by 200 image, saves
 * it as PNG at args[0], and prints each bend in sequence order.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import p.geom.Position;

public class DiagramExample {
    public static void main(String[] args) throws Exception {
        ProfileRegistry registry = DiagramView.getRegistry();
        registry.addProfile("example", registry.createHandlerMap());
        BendHandler handler = (BendHandler)registry.getHandler("example", BendHandler.class);

        NodeShape source = new NodeShape(20, 20, 40, 40);
        NodeShape target = new NodeShape(240, 20, 40, 40);
        BendSequence bends = new BendSequence();
        EdgeShape edge = new EdgeShape(source, target, bends);
        // With no reference bend and position 1, the bend becomes the only entry of the empty
        // sequence.
        Bend bend = handler.addBend(edge, bends, 150, 160, null, 1);
        // The node centres are (40, 40) and (260, 40), and (205, 100) is the midpoint of the
        // segment from the bend at (150, 160) to (260, 40), so a second bend is inserted after the
        // first.
        handler.bendAt(edge, bends, 205, 100);

        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        ShapePainter painter = new DiagramRenderer().createPainter();
        painter.paintNode(g, 0, source);
        painter.paintNode(g, 1, target);
        painter.paintEdge(g, 0, edge);
        g.setColor(Color.GREEN);
        new AlignmentMode(new Position(bend.x, bend.y)).createGuide(new Position(0, 100)).paint(g);
        ImageIO.write(image, "png", new File(args[0]));
        for (Object element : bends) {
            System.out.println("bend at " + ((Bend)element).x + ", " + ((Bend)element).y);
        }
    }
}
