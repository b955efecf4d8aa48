/*
 * Holds a public, mutable list of selected media items alongside an enabled flag.
 */
package selection;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class SelectionResult
{
    public boolean enabled;
    public List<LocalMedia> medias;

    public SelectionResult() { throw null; }

    public SelectionResult(int ignored) { }
}
