// Stub: stand-in for the shrunk, unserved measurement-library interface that BindingUtils' merged library code implements;
// no member of its own is used.
package app.measurement;

public interface MeasurementMarker {
}
