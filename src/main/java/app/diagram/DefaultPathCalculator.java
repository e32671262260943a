/*
 * Implements PathCalculator, which declares no methods, so it adds no behaviour.
 */
package app.diagram;

public class DefaultPathCalculator implements PathCalculator {
}
