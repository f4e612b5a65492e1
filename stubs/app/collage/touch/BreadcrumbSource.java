// Stub: a small working replacement for the crash reporter's BreadcrumbSource (not on the class path),
// which MediaEventHandler's merged library part implements: takes the handler that receives breadcrumbs.
package app.collage.touch;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
