package app.factory;

import javax.inject.Provider;

import jallario.thickness.ThicknessViewModelFactory;

/**
 * Every get() builds a new ThicknessViewModelFactory. INSTANCE is created when ProviderHolder is first used.
 */
public final class ProviderFactory implements Provider {

    public static final class ProviderHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new ThicknessViewModelFactory();
    }
}
