// Stub: stand-in for the shrunk, unserved data-encoder type that d5.e_2.a holds; no member is used.
package o5;

public final class d_2 {
}
