/*
 * Marker interface with no methods; ImageCompressor casts listeners to CompressResultCallback when
 * it delivers results.
 */
package media.compress;

public interface MediaListener
{
}
