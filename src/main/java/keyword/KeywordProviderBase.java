/*
 * A package-private contract that supplies a KeywordDataSource through one getter.
 */
package keyword;

interface KeywordProviderBase {
    KeywordDataSource getDataSource();
}
