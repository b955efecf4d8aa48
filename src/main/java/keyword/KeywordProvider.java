/*
 * The public face of KeywordProviderBase, exposing its KeywordDataSource getter.
 */
package keyword;

public interface KeywordProvider extends KeywordProviderBase {
}
