/*
 * Public subtype that adds no members to the package-private ServiceProvider.
 */
package app.lazy.cs;

public interface ExtendedServiceProvider extends ServiceProvider {
}
