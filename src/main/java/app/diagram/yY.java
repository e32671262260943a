/*
 * Declares no methods; HandlerProfile holds one as its yyHandler.
 */
package app.diagram;

public interface yY {
}
