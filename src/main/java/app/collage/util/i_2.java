package app.collage.util;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Small helpers shared by the asset loaders and the layout builders.
 */
public final class i_2 {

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
