/*
 * Orders coordinate entries by their coordinate field using the shared comparison helper; any
 * other element type fails the cast with a ClassCastException.
 */
package app.diagram;

import java.util.Comparator;

import p.util.Comparisons;

class CoordinateComparator implements Comparator {
    private final AlignmentMode owner;

    CoordinateComparator(AlignmentMode owner) {
        this.owner = owner;
    }

    public int compare(Object first, Object second) {
        CoordinateEntry firstEntry = (CoordinateEntry)first;
        CoordinateEntry secondEntry = (CoordinateEntry)second;
        return Comparisons.compare(firstEntry.coordinate, secondEntry.coordinate);
    }
}
