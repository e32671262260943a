/*
 * Has no members; DiagramRenderer extends it and adds all the drawing.
 */
package app.diagram;

class LineRenderer {
}
