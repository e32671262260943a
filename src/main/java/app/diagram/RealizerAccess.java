/*
 * Has no members; one instance is handed to the shared RealizerConfigs.
 */
package app.diagram;

class RealizerAccess {
}
