// Stub: stand-in for the shrunk, unserved measurement-library supplier interface that BindingUtils' merged library code
// implements; only its one method.
package app.measurement;

public interface Supplier {
    Object get();
}
