/*
 * An empty interface: it declares no methods and no constants.
 */
package com.intellij.ide.codec;

public interface Il {
}
