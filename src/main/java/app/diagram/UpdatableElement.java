/*
 * Takes a double value; DefaultUpdatablePart implements it alongside p.util.UpdatablePart.
 */
package app.diagram;

interface UpdatableElement {
    void update(double value);
}
