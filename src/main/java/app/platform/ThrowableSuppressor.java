package app.platform;

import app.random.ThreadLocalRandomSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.lang.reflect.Method;

/**
 * Adds suppressed exceptions through reflection, so that it also works where
 * {@code Throwable.addSuppressed} may be missing.
 */
public class ThrowableSuppressor {
    /**
     * Adds {@code exception} to the suppressed exceptions of {@code cause} if
     * {@code Throwable.addSuppressed} was found; otherwise does nothing.
     *
     * @param cause     the exception that receives the suppressed one
     * @param exception the exception to suppress
     */
    public void addSuppressedCompat(Throwable cause, Throwable exception) {
        try {
            // The lookup runs once, when SuppressedMethodHolder is first loaded.
            java.lang.reflect.Method addSuppressed = SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable ex) {
            // Any failure from invoke is rethrown as is, neither wrapped nor declared.
            throw sneakyThrow(ex);
        }
    }

    public Random createRandom() {
        return new ThreadLocalRandomSource();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Looks up {@code Throwable.addSuppressed(Throwable)} once; the method is null if not found.
     */
    public static final class SuppressedMethodHolder {
        public final static Method addSuppressedMethod;

        static {
            java.lang.reflect.Method addSuppressedMethod0 = null;

            // getMethods lists public methods, including inherited ones.
            java.lang.reflect.Method[] throwableMethods = Throwable.class.getMethods();
            int length = throwableMethods.length;
            for (int i = 0; i < length; i++) {
                java.lang.reflect.Method it = throwableMethods[i];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    // Only the overload taking a single Throwable matches; the first match wins.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        addSuppressedMethod0 = it;
                        break;
                    }
                }
            }
            // Stays null when nothing matched, which makes addSuppressedCompat do nothing.
            addSuppressedMethod = addSuppressedMethod0;

            // Scans for getSuppressed; the result is not kept
            length = throwableMethods.length;
            for (int i = 0; i < length && !Intrinsics.areEqual(throwableMethods[i].getName(), "getSuppressed"); i++) {
            }
        }

    }
}
