package app.factory;

import app.inject.ObjectProvider;

/**
 * Every get() builds a new DrawerPanel. INSTANCE is created when DrawerHolder is first used.
 */
public final class DrawerFactory implements ObjectProvider {

    public static final class DrawerHolder {
        public static final DrawerFactory INSTANCE = new DrawerFactory();
    }

    @Override
    public Object get() {
        return new DrawerPanel();
    }
}
