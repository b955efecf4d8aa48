package com.netease.nim.uikit.common.adapter;

import android.view.View;

/**
 * Stand-in for the IM SDK UI kit's list item click listener (the UI kit is not served): a tap on a
 * row hands on the tapped view, the row's position and its item.
 */
public interface OnItemClickListener<T> {
    void onClick(View view, int position, T item);

    /** A long press on a row; a listener that does not take long presses leaves it unconsumed. */
    default boolean onLongClick(View view, int position, T item) {
        return false;
    }
}
