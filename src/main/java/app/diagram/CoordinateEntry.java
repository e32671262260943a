/*
 * Holds one coordinate value, fixed when the entry is made.
 */
package app.diagram;

class CoordinateEntry {
    final double coordinate;

    CoordinateEntry(double coordinate) {
        this.coordinate = coordinate;
    }
}
