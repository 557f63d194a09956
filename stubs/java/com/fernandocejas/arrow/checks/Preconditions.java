// Stand-in for com.fernandocejas.arrow.checks.Preconditions (Arrow library): only checkNotNull.
package com.fernandocejas.arrow.checks;

public final class Preconditions {

    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
