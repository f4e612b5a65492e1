/*
 * A raw javax.inject Provider that hands out BackgroundDetailsViewModelFactory objects; callers
 * share the one provider through InstanceHolder.INSTANCE.
 */
package app.factory;

import javax.inject.Provider;

import app.background.BackgroundDetailsViewModelFactory;

/**
 * Every get() builds a new BackgroundDetailsViewModelFactory. INSTANCE is created when InstanceHolder is first used.
 */
public final class BackgroundDetailsFactoryProvider implements Provider {

    /**
     * Class initialization creates INSTANCE exactly once, even with concurrent callers, without
     * explicit locking.
     */
    public static final class InstanceHolder {
        public static final BackgroundDetailsFactoryProvider INSTANCE = new BackgroundDetailsFactoryProvider();
    }

    @Override
    public Object get() {
        // The Provider is raw, so callers receive an Object and must cast it.
        return new BackgroundDetailsViewModelFactory();
    }
}
