// Stub: a small working replacement for firebase-components' Dependency: the interface a component needs,
// how (0 optional, 1 required, 2 set) and by what injection (0 direct, 1 provider).
package version;

public final class Dependency {
    public final int type;
    public final int injection;
    public final Class<?> anInterface;

    public Dependency(int type, int injection, Class<?> anInterface) {
        this.type = type;
        this.injection = injection;
        this.anInterface = anInterface;
    }
}
