package loader

import com.luck.picture.lib.entity.LocalMedia

/** One page of a media query: the items found and whether more pages follow (MenuClickHandler's preview paging). */
interface QueryResultListener {
    fun onResult(list: List<LocalMedia>, hasMore: Boolean)
}
