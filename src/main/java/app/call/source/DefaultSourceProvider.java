/*
 * Adds no members to SourceProvider; it exposes that package-private contract under a public name.
 */
package app.call.source;

public interface DefaultSourceProvider extends SourceProvider { }
