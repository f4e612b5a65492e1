// Stub: the shrunk kotlin.Result helper AbstractCoroutine calls: the exception of a failed result
// value, else null.
package app.lang;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
