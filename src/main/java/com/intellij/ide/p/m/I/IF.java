/*
 * An empty interface: it declares no methods and no constants.
 */
package com.intellij.ide.p.m.I;

public interface IF {
}
