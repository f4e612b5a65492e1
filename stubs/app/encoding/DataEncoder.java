// Stub: stand-in for the shrunk, unserved data-encoder type that ReportJsonTransform.REPORT_JSON_ENCODER holds; no
// member is used.
package app.encoding;

public final class DataEncoder {
}
