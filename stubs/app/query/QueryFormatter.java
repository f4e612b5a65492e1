// Stub: stand-in for the shrunk, unserved interface with one two-string method that BindingUtils' merged library code
// implements.
package app.query;

public interface QueryFormatter {
    String format(String loggableQuery, String queryArgs);
}
