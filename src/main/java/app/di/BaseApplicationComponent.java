package app.di;

/**
 * Supertype of ApplicationComponent, combining AppComponent with the interfaces it implements.
 */
public abstract class BaseApplicationComponent implements AppComponent, m8.b.b_2, o8.a_2 {
}
