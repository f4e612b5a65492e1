// Stub: stand-in for the shrunk, unserved task-library Task that BindingUtils' merged library code returns: holds a
// completed result.
package m3;

public class g_2 {
    public final Object result;

    public g_2(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
