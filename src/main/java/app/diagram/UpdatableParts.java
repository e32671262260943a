/*
 * One static shared part, made with flag false and kept as DEFAULT.
 */
package app.diagram;

import p.util.UpdatablePart;

final class UpdatableParts {
    static final UpdatablePart DEFAULT = new DefaultUpdatablePart(false);

    private UpdatableParts() {
    }
}
