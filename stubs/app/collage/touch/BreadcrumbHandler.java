// Stub: a small working replacement for the crash reporter's BreadcrumbHandler (not on the class path):
// receives one breadcrumb message.
package app.collage.touch;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
