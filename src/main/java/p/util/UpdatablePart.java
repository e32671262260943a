/*
 * Takes a double value; DefaultUpdatablePart implements it and keeps the last value.
 */
package p.util;

public interface UpdatablePart {
    void update(double value);
}
