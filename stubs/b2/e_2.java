// Stub: stand-in for the shrunk, unserved interface with one two-string method that BindingUtils' merged library code
// implements.
package b2;

public interface e_2 {
    String b(String loggableQuery, String queryArgs);
}
