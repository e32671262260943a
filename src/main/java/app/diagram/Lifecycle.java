/*
 * Declares a package-private interface with a start and a finish method.
 */
package app.diagram;

interface Lifecycle {
	
	void start();
	
	void finish();
}
