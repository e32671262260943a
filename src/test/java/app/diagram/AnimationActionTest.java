/*
 * Drives GraphView's zoom animation, CompositeUpdater and ActionSupport's tool action, then checks
 * the resulting view state, the values in the shared parts or the listener events. The calls list
 * records what each callback received.
 */
package app.diagram;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

import p.anim.Animation;
import p.util.Coordinate;

class AnimationActionTest {
    /**
     * JUnit makes a new instance for each test, so view and calls start fresh every time, at zoom
     * 1 and centre (0, 0).
     */
    private final GraphView view = new GraphView();
    private final List calls = new ArrayList();

    /**
     * getCenter builds a new point on each call, so each coordinate is read from its own point;
     * 1e-9 absorbs rounding.
     */
    private void assertView(double zoom, double x, double y) {
        assertEquals(zoom, view.getZoom(), 1e-9);
        assertEquals(x, view.getCenter().getX(), 1e-9);
        assertEquals(y, view.getCenter().getY(), 1e-9);
    }

    @Test
    void zoomAnimationZoomsGeometricallyAndMovesTheCentre() {
        Animation animation = view.createZoomAnimation(4.0, new Coordinate(60, 20), 300, () -> calls.add("step"));
        assertEquals(300, animation.getDuration());
        animation.start();
        // Progress 0 must leave the view at its start: zoom 1, centre (0, 0).
        animation.step(0.0);
        assertView(1.0, 0.0, 0.0);
        animation.step(0.5);
        // From zoom 1 to 4, the halfway zoom is the geometric mean 2, not the arithmetic 2.5; the
        // centre x is expected at 40, two thirds of the way to 60, not at the linear midpoint 30.
        assertEquals(2.0, view.getZoom(), 1e-9);
        assertEquals(40.0, view.getCenter().getX(), 1e-9);
        animation.step(1.0);
        assertView(4.0, 60.0, 20.0);
        animation.end();
        // The test expects three listener calls after one start, three steps and one end.
        assertEquals(3, calls.size());
    }

    @Test
    void zoomAnimationWithSameZoomMovesTheCentreLinearly() {
        // A null listener is accepted; the steps below must run without calling it.
        Animation animation = view.createZoomAnimation(1.0, new Coordinate(60, 20), 100, null);
        animation.start();
        animation.step(0.5);
        // With the zoom unchanged, the centre moves linearly: half of (60, 20) is (30, 10).
        assertView(1.0, 30.0, 10.0);
        // A static flag, so it is reset in finally to keep other tests from seeing it set.
        RenderTarget.strictMode = true;
        try {
            animation.start();
            animation.step(0.5);
            // After the restart, the expected result is halfway from the current centre (30, 10)
            // to (60, 20), that is (45, 15).
            assertView(1.0, 45.0, 15.0);
        } finally {
            RenderTarget.strictMode = false;
        }
    }

    @Test
    void updaterHandsTheValueToItsNewAndSharedParts() {
        CompositeUpdater updater = new CompositeUpdater(true);
        updater.update(2.5);
        // The first part is a new DefaultUpdatablePart carrying the constructor's true, while the
        // second is the shared UpdatableParts.DEFAULT.
        DefaultUpdatablePart first = (DefaultUpdatablePart)CompositeUpdater.getFirst(updater);
        assertTrue(first.flag);
        assertEquals(2.5, first.value);
        assertSame(UpdatableParts.DEFAULT, CompositeUpdater.getSecond(updater));
        assertEquals(2.5, ((DefaultUpdatablePart)UpdatableParts.DEFAULT).value);
        // The static parts keep 2.5 after this test, since nothing resets them.
        assertEquals(2.5, ((DefaultUpdatablePart)UpdatableElements.FIRST).value);
        assertEquals(2.5, ((DefaultUpdatablePart)UpdatableElements.SECOND).value);
        // Each updater makes its own first part, unlike the shared second one.
        assertNotSame(first, CompositeUpdater.getFirst(new CompositeUpdater(true)));
    }

    @Test
    void updaterStopsAtAFailingPart() {
        CompositeUpdater updater = new CompositeUpdater(value -> calls.add("first"), value -> calls.add("second"),
            value -> { throw new IllegalStateException(); }, value -> calls.add("fourth"));
        assertThrows(IllegalStateException.class, () -> updater.update(1.0));
        // The update stops at the third part's exception, so only the first two ran and the fourth
        // never did.
        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    void actionHandsCodeThreeAndTheContextToListeners() {
        ActionSupport support = new ActionSupport();
        support.addActionListener(event -> calls.add(event));
        support.addActionListener(event -> calls.add(event));
        // createAction hands back a ToolAction bound to this support, named by its argument.
        Action action = support.createAction("Tool");
        assertEquals("Tool", action.getValue(Action.NAME));
        Object context = new Object();
        action.actionPerformed(new ActionEvent(context, ActionEvent.ACTION_PERFORMED, "click"));
        // Both listeners receive the same event, so calls gets two entries.
        assertEquals(2, calls.size());
        ActionEvent event = (ActionEvent)calls.get(0);
        // performAction builds the command with String.valueOf on the byte code, so the tool
        // action's code 3 shows as "3", replacing the incoming "click".
        assertEquals("3", event.getActionCommand());
        assertSame(context, event.getSource());
        assertEquals(ActionEvent.ACTION_PERFORMED, event.getID());
    }
}
