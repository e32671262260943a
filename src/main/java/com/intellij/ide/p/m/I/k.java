/*
 * A generic class over V that declares no fields or methods.
 */
package com.intellij.ide.p.m.I;

public class k<V> {
}
