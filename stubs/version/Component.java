// Stub: a small working replacement for firebase-components' Component and its Builder (not on the class
// path): the interface a component provides, its dependencies, its type (0 value, 1 set) and factory.
package version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<? super T> providedInterface;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory<T> factory;

    private Component(Class<? super T> providedInterface, List<Dependency> dependencies, int type, ComponentFactory<T> factory) {
        this.providedInterface = providedInterface;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        public final Class<? super T> providedInterface;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory<T> factory;

        private Builder(Class<T> anInterface) {
            this.providedInterface = anInterface;
        }

        /**
         * firebase-components throws IllegalArgumentException for a null dependency or for one on
         * an interface the component itself provides, but this stub adds any dependency unchecked.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(providedInterface, Collections.unmodifiableList(new ArrayList<>(dependencies)), type, factory);
        }
    }
}
