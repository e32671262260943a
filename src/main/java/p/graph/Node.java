/*
 * Has no state; Graph.createNode makes and keeps each one, compared by identity.
 */
package p.graph;

public class Node {
}
