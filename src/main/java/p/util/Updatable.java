/*
 * Takes a double value; it has UpdatablePart's method but is a separate type.
 */
package p.util;

public interface Updatable {
    void update(double value);
}
