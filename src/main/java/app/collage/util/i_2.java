package app.collage.util;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Small helpers shared by the fragments' attach checks, the asset loaders and the layout builders.
 */
public final class i_2 {

    /**
     * The main looper's thread, looked up once by the first caller that needs it.
     */
    public static Thread r;

    /**
     * Throws IllegalStateException with the message, formatted with args, when state is false.
     */
    public static void k(boolean state, String message, Object... args) {
        if (!state) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /**
     * Rethrows the exception a failed coroutine result carries; a successful result passes.
     */
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Returns a new ArrayList holding the elements in order.
     */
    @SafeVarargs
    public static <T> ArrayList<T> i(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
