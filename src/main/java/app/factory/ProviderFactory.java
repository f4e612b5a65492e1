package app.factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ProviderPanel. INSTANCE is created when ProviderHolder is first used.
 */
public final class ProviderFactory implements Provider {

    public static final class ProviderHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new ProviderPanel();
    }
}
