// Stub: stand-in for the shrunk, unserved measurement-library supplier interface that BindingUtils' merged library code
// implements; only its one method.
package j3;

public interface d_2 {
    Object a();
}
