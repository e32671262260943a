package app.diagram;

import p.util.UpdatablePart;

/**
 * Keeps the last value it was updated with.
 */
class DefaultUpdatablePart implements UpdatablePart, UpdatableElement {
    final boolean flag;
    double value;

    DefaultUpdatablePart(boolean flag) {
        this.flag = flag;
    }

    public void update(double value) {
        this.value = value;
    }
}
