package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * One page of rows of type T that LiveApi's list requests send (the mic applicants, the PK task
 * progress, the income beans): LiveApi names it PagedList, as the fan list of users (PagedList) is
 * also named, but reads it generic, and LiveRoomDialog reads its rows as items. The JSON key is
 * "list", as the other pages'.
 */
class PagedItems<T>(
    @SerializedName("list") val items: List<T>? = null,
)
