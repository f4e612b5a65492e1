// Stub: stand-in for the shrunk, unserved measurement-library flag holder that BindingUtils' merged supplier reads
// through g.a().a(); the chain gives the holder back.
package com.google.android.gms.internal.measurement;

public final class a7_2 {
    public static final a7_2 g = new a7_2();

    private a7_2() {
    }

    public a7_2 a() {
        return this;
    }
}
