/*
 * Looks up a node's value; NodeMap implements it and FunctionGraph keeps one.
 */
package compiler.graph;

public interface Map {
    Object get(Node node);
}
