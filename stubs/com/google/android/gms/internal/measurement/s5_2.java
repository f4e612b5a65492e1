// Stub: stand-in for the shrunk, unserved measurement-library class that BindingUtils keeps one instance of; no member is
// used.
package com.google.android.gms.internal.measurement;

public final class s5_2 {
}
