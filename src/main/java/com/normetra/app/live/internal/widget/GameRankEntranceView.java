/*
 * Shows up to three ranking avatars in a layout inflated into this view. The constructor finds
 * three image slots and keeps them in a fixed order in icons. setData takes the first three
 * entries of the list and pairs each with its position. It drops null entries and loads each
 * remaining avatar URL into the slot at the same position, passing R.mipmap.mcz as the last
 * argument. A null list, or a slot whose entry is null or absent, leaves that slot's current image
 * as it is.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import app.game.RankEntry;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

public final class GameRankEntranceView extends ConstraintLayoutWrapper {

    /**
     * Slot order is fixed: index 0 is firstIcon, 1 is secondIcon and 2 is the third found view;
     * setData picks a slot by an entry's position in the list.
     */
    public final List<? extends ShapeableImageView> icons;

    public final ShapeableImageView firstIcon;

    public final ShapeableImageView secondIcon;

    public GameRankEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InflaterProvider.from(context).inflate(R.layout.mbh, this, true);
        this.firstIcon = (ShapeableImageView) findViewById(R.id.ksc);
        this.secondIcon = (ShapeableImageView) findViewById(R.id.ksi);
        ShapeableImageView imageView3 = (ShapeableImageView) findViewById(R.id.ksh);
        ShapeableImageView[] imageViewArr = new ShapeableImageView[3];
        ShapeableImageView shapeableImageView = this.firstIcon;
        imageViewArr[0] = shapeableImageView == null ? null : shapeableImageView;
        ShapeableImageView shapeableImageView3 = this.secondIcon;
        imageViewArr[1] = shapeableImageView3 == null ? null : shapeableImageView3;
        imageViewArr[2] = imageView3;
        // asList wraps the three-element array, so the list has a fixed size of three.
        this.icons = ArraysKt.asList(imageViewArr);
    }

    public final void setData(List<RankEntry> list) {
        if (list != null) {
            // At most three entries, paired with their position
            Iterable<RankEntry> topEntries = CollectionsKt.take(list, 3);
            // For a list that is a collection, the initial capacity is its size after take, so at
            // most 3.
            ArrayList<Pair> indexed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topEntries, 10));
            int index = 0;
            for (RankEntry entry : topEntries) {
                Integer position = index;
                indexed.add(new Pair(position, entry));
                index++;
            }
            // Dropping nulls after indexing keeps the original positions: for [a, null, c] the
            // pairs left are (0,a) and (2,c), so c still goes to the third slot.
            ArrayList<Pair> present = new ArrayList<>();
            for (Pair pair : indexed) {
                if ((RankEntry) pair.getSecond() != null) {
                    present.add(pair);
                }
            }
            for (Pair pair : present) {
                int position = ((Number) pair.getFirst()).intValue();
                RankEntry entry = (RankEntry) pair.getSecond();
                Lazy lazy = ImageLoader.componentLazy;
                // take(3) bounds the position to 0..2, which always fits in icons.
                ImageLoader.loadImage(getContext(), this.icons.get(position), entry.getAvatar_url(), R.mipmap.mcz);
            }
        }
    }
}
