// Stub: the shrunk kotlin.NoWhenBranchMatchedException that AbstractCoroutine.start throws for an
// unknown start mode.
package com.google.android.gms.internal.measurement;

public class z5 extends kotlin.NoWhenBranchMatchedException {
}
