/*
 * Declares an interface extending F that pairs shared k constants with operations keyed by a long
 * id, two of which complete asynchronously through CompletionStage.
 */
package com.intellij.ide.p.m.I;

import com.intellij.ide.codec.Il;

import java.util.List;
import java.util.concurrent.CompletionStage;

import org.jetbrains.annotations.NotNull;

public interface T extends F {
    /**
     * Interface fields are implicitly public static final, so each k here is one instance shared
     * by every implementer.
     */
    k<Boolean> r = new k<>();
    k<List<N>> y = new k<>();
    k<N> U_2 = new k<>();
    k<w<List<Il>>> Z = new k<>();
    k<w<String>> H = new k<>();

    void o(long id);

    IF I_4(long id);
    CompletionStage I_5(long id);

    void I(@NotNull Il request, long id);

    CompletionStage I(long id, String name);

    void I();

    void p(long id);

    void Z(long id);
}
