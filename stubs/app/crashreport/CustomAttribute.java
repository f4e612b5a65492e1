// Stub: stand-in for the shrunk, unserved crash-report custom attribute (a key and a value) that BindingUtils' merged
// JSON parser builds.
package app.crashreport;

public final class CustomAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "CustomAttribute{key=" + key + ", value=" + value + "}";
    }
}
