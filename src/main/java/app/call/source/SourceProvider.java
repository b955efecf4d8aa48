package app.call.source;

/**
 * Package-private, so code outside this package reaches source() through DefaultSourceProvider.
 */
interface SourceProvider {
    CallInfoSource source();
}
