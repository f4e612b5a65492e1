/*
 * A raw Provider of ThicknessViewModelFactory objects, shared through InstanceHolder.INSTANCE;
 * get() returns Object, so callers cast it.
 */
package app.factory;

import javax.inject.Provider;

import jallario.thickness.ThicknessViewModelFactory;

/**
 * Every get() builds a new ThicknessViewModelFactory. INSTANCE is created when InstanceHolder is first used.
 */
public final class ThicknessFactoryProvider implements Provider {

    /**
     * The holder defers creating INSTANCE until first access, and class initialization runs that
     * creation once.
     */
    public static final class InstanceHolder {
        public static final ThicknessFactoryProvider INSTANCE = new ThicknessFactoryProvider();
    }

    @Override
    public Object get() {
        return new ThicknessViewModelFactory();
    }
}
