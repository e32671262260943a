/*
 * Exercises edge editing: bend insertion, lookup and removal through BendHandler, each checked
 * with segmentIndexAt, plus pixel checks of painting, the edge's transformed path, the alignment
 * guide and its comparator, state snapshots and drag tracking. The shared edge joins nodes whose
 * centres are (10, 10) and (210, 10), so with no bends its path is a horizontal line at y = 10.
 */
package app.diagram;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.dnd.DragSourceListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import p.geom.Position;

class EdgeEditingTest {
    /**
     * JUnit creates a new test instance for each method by default, so each test starts with an
     * empty sequence and a fresh edge.
     */
    private final BendSequence bends = new BendSequence();
    private final EdgeShape edge = new EdgeShape(new NodeShape(0, 0, 20, 20), new NodeShape(200, 0, 20, 20), bends);

    private static BendHandler bendHandler() {
        ProfileRegistry registry = DiagramView.getRegistry();
        registry.addProfile("bends", registry.createHandlerMap());
        return (BendHandler)registry.getHandler("bends", BendHandler.class);
    }

    @Test
    void addBendPlacesBendsBeforeAndAfterAGivenBend() {
        BendHandler handler = bendHandler();
        assertEquals(0, edge.segmentIndexAt(100, 10));
        Bend middle = handler.addBend(edge, bends, 100, 100, null, 1);
        assertEquals(Arrays.asList(middle), bends);
        // The bend at (100, 100) breaks the line, so (100, 10) lies on no segment, while (155,
        // 55), the midpoint from the bend to (210, 10), lies on segment 1.
        assertEquals(-1, edge.segmentIndexAt(100, 10));
        assertEquals(1, edge.segmentIndexAt(155, 55));

        // Position 0 inserts right before the reference bend and position 1 right after it.
        Bend first = handler.addBend(edge, bends, 50, 100, middle, 0);
        Bend last = handler.addBend(edge, bends, 150, 100, middle, 1);
        Bend beforeLast = handler.addBend(edge, bends, 125, 100, last, 0);
        Bend afterFirst = handler.addBend(edge, bends, 75, 100, first, 1);
        assertEquals(Arrays.asList(first, afterFirst, middle, beforeLast, last), bends);
        // Segments count from the source centre: segment 4 runs from (125, 100) to (150, 100), and
        // segment 5 runs from (150, 100) to the target centre, with midpoint (180, 55).
        assertEquals(4, edge.segmentIndexAt(140, 100));
        assertEquals(5, edge.segmentIndexAt(180, 55));
    }

    @Test
    void bendAtInsertsAfterTheBendBeforeTheLineOrFindsABend() {
        BendHandler handler = bendHandler();
        Bend first = handler.addBend(edge, bends, 50, 100, null, 1);
        Bend second = handler.addBend(edge, bends, 100, 100, first, 1);
        Bend third = handler.addBend(edge, bends, 150, 100, second, 1);

        // (125, 100) lies on segment 2, from second to third, so the new bend goes right after
        // second, and (140, 100) then falls on segment 3.
        Bend added = handler.bendAt(edge, bends, 125, 100);
        assertEquals(Arrays.asList(first, second, added, third), bends);
        assertEquals(3, edge.segmentIndexAt(140, 100));

        // (30, 55) is the midpoint of segment 0, which has no bend before it, so nothing is
        // inserted. A hit on an existing bend gives that bend, and a point off the path gives
        // null.
        assertNull(handler.bendAt(edge, bends, 30, 55));
        assertSame(first, handler.bendAt(edge, bends, 50, 100));
        assertNull(handler.bendAt(edge, bends, 300, 300));
        assertEquals(4, bends.size());
    }

    @Test
    void removeBendTakesItOffThePath() {
        BendHandler handler = bendHandler();
        Bend bend = handler.addBend(edge, bends, 100, 100, null, 1);
        assertSame(bend, handler.removeBend(edge, bends, bend));
        assertTrue(bends.isEmpty());
        assertEquals(0, edge.segmentIndexAt(100, 10));
    }

    @Test
    void painterDrawsNodeBoxesAndEdgePaths() {
        NodeShape source = new NodeShape(10, 10, 20, 20);
        EdgeShape line = new EdgeShape(source, new NodeShape(100, 10, 20, 20), new BendSequence());
        BufferedImage image = new BufferedImage(130, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        ShapePainter painter = new DiagramRenderer().createPainter();
        painter.paintNode(g, 0, source);
        // getRGB gives -1 for opaque white, and the image starts black. (60, 20) stays black until
        // the edge between centres (20, 20) and (110, 20) is drawn, and (60, 25) stays black
        // afterwards.
        assertEquals(-1, image.getRGB(10, 15));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(60, 20));
        painter.paintEdge(g, 0, line);
        assertEquals(-1, image.getRGB(60, 20));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(60, 25));
    }

    @Test
    void pathIteratorWalksCentresAndBendsTransformed() {
        // Adding to the sequence directly skips the handler, so the edge is told of the change by
        // hand before its path is read.
        bends.add(new Bend(edge, 100, 50));
        edge.bendsChanged();
        Path2D path = new Path2D.Double();
        path.append(edge.getPathIterator(AffineTransform.getTranslateInstance(5, 7)), false);
        List points = new ArrayList();
        double[] point = new double[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            points.add(it.currentSegment(point) + ":" + point[0] + "," + point[1]);
        }
        // Types 0 and 1 are SEG_MOVETO and SEG_LINETO, and each point is shifted by (5, 7): the
        // centre (10, 10), the bend (100, 50) and the centre (210, 10).
        assertEquals(Arrays.asList("0:15.0,17.0", "1:105.0,57.0", "1:215.0,17.0"), points);
        Path2D floats = new Path2D.Float();
        floats.append(edge.getPathIterator(null), false);
        // Untransformed, the points span x 10 to 210 and y 10 to 50.
        assertEquals(new Rectangle(10, 10, 200, 40), floats.getBounds());
    }

    @Test
    void guidePaintsAnchorLineAndMarkerAndComparatorSorts() {
        AlignmentMode mode = new AlignmentMode(new Position(50, 100));
        Drawable guide = mode.createGuide(new Position(80, 300));
        // The bounds span x 40 to 60 around the anchor's x of 50, and y 30 to 370, which covers
        // both y values 100 and 300.
        assertEquals(new Rectangle(40, 30, 20, 340), guide.getBounds());
        BufferedImage image = new BufferedImage(100, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        guide.paint(g);
        // x = 50 is painted from y 40 to 360 but not at 362, (47, 100) beside the anchor is
        // painted, and (80, 200) at the other position's x is not.
        assertEquals(-1, image.getRGB(50, 40));
        assertEquals(-1, image.getRGB(50, 360));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(50, 362));
        assertEquals(-1, image.getRGB(47, 100));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(80, 200));

        CoordinateEntry one = new CoordinateEntry(1);
        CoordinateEntry two = new CoordinateEntry(2);
        CoordinateEntry three = new CoordinateEntry(3);
        List entries = new ArrayList(Arrays.asList(three, one, two));
        // Sorting 3, 1, 2 gives 1, 2, 3, so the comparator orders entries by their number,
        // ascending.
        entries.sort(mode.createComparator());
        assertEquals(Arrays.asList(one, two, three), entries);
    }

    @Test
    void snapshotRestoresStateAndEnabledFlag() {
        edge.setState("before");
        EdgeSnapshot snapshot = new EditContext().createSnapshot(edge);
        edge.setState("after");
        edge.setEnabled(false);
        snapshot.restore();
        assertEquals("before", edge.getState());
        assertTrue(edge.isEnabled());
    }

    @Test
    void dragEndClearsOnlyItsOwnDrag() {
        EdgeDragSource source = new EdgeDragSource();
        DragSourceListener earlier = source.startDrag(edge);
        EdgeShape other = new EdgeShape(new NodeShape(0, 0, 1, 1), new NodeShape(5, 5, 1, 1), new BendSequence());
        DragSourceListener newer = source.startDrag(other);
        // Ending the earlier drag leaves the newer drag's edge in place, and only the current
        // drag's listener clears it.
        earlier.dragDropEnd(null);
        assertSame(other, EdgeDragSource.getDraggedEdge(source));
        newer.dragDropEnd(null);
        assertNull(EdgeDragSource.getDraggedEdge(source));
    }
}
