package app.di;

/**
 * Common supertype for ActivityComponent, joining the interfaces it implements.
 */
public abstract class BaseActivityComponent implements k8.a_2, m8.a_2.a_3, m8.b.d_2, o8.a_2 {
}
