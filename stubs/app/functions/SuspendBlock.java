// Stub: the shrunk name of Kotlin's Function2 as a suspend block (receiver, continuation) -> result,
// which AbstractCoroutine starts.
package app.functions;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2<Object, Object, Object> {
}
