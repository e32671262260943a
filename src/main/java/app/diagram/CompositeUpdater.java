/*
 * Fans a single update value out to four held updatables in a fixed order, and exposes each one
 * through static accessors for same-package code. The one-argument constructor builds the first
 * part from the flag and uses shared defaults for the other three.
 */
package app.diagram;

import p.util.Updatable;
import p.util.UpdatablePart;

final class CompositeUpdater implements Updatable {
    private final UpdatablePart first;
    private final UpdatablePart second;
    private final UpdatableElement third;
    private final UpdatableElement fourth;

    public CompositeUpdater(boolean flag) {
        this(new DefaultUpdatablePart(flag), UpdatableParts.DEFAULT, UpdatableElements.FIRST, UpdatableElements.SECOND);
    }

    public CompositeUpdater(UpdatablePart first, UpdatablePart second, UpdatableElement third, UpdatableElement fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Forwards the same value to every part, first through fourth; a null part throws after the
     * earlier ones have already been updated.
     */
    public void update(double value) {
        this.first.update(value);
        this.second.update(value);
        this.third.update(value);
        this.fourth.update(value);
    }

    static UpdatablePart getFirst(CompositeUpdater updater) {
        return updater.first;
    }

    static UpdatablePart getSecond(CompositeUpdater updater) {
        return updater.second;
    }

    static UpdatableElement getThird(CompositeUpdater updater) {
        return updater.third;
    }

    static UpdatableElement getFourth(CompositeUpdater updater) {
        return updater.fourth;
    }
}
