// Stub: package-level access to lifecycle members that the library code merged into BindingUtils reads and
// that the served lifecycle 2.3.1 keeps package-private (Lifecycle.mInternalScopeRef, ViewModel.getTag /
// setTagIfAbsent); each method only forwards.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleAccess {
    private LifecycleAccess() {
    }

    public static AtomicReference<Object> internalScopeRef(Lifecycle lifecycle) {
        return lifecycle.mInternalScopeRef;
    }

    public static <T> T getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static <T> T setTagIfAbsent(ViewModel viewModel, String key, T newValue) {
        return viewModel.setTagIfAbsent(key, newValue);
    }
}
