package app.factory;

import javax.inject.Provider;

import app.background.BackgroundDetailsViewModelFactory;

/**
 * Every get() builds a new BackgroundDetailsViewModelFactory. INSTANCE is created when DrawerHolder is first used.
 */
public final class DrawerFactory implements Provider {

    public static final class DrawerHolder {
        public static final DrawerFactory INSTANCE = new DrawerFactory();
    }

    @Override
    public Object get() {
        return new BackgroundDetailsViewModelFactory();
    }
}
