// Stub: the shrunk Kotlin runtime check that a block is a function of the given arity, before it is
// invoked (kotlin.jvm.internal.TypeIntrinsics).
package app.runtime;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    public static void requireArity(int arity, Object block) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}
