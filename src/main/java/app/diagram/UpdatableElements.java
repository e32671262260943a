/*
 * Two static shared parts, each made with flag false; every update changes their stored value.
 */
package app.diagram;

final class UpdatableElements {
    static final UpdatableElement FIRST = new DefaultUpdatablePart(false);
    static final UpdatableElement SECOND = new DefaultUpdatablePart(false);

    private UpdatableElements() {
    }
}
