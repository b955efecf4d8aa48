/*
 * A RecyclerView decoration that gives each item after the first a negative left offset, so
 * neighbouring items overlap horizontally.
 */
package app.image;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LeftOffsetDecoration extends RecyclerView.ItemDecoration
{

    public final int spacing;

    public LeftOffsetDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // The base implementation zeroes all four offsets, so every side other than the left stays
        // 0.
        super.getItemOffsets(outRect,view,parent,state);
        // every item after the first overlaps the previous one by the spacing
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) and position 0 both fail this test; with spacing 8, item 0 keeps left 0
        // and items 1, 2 and so on get left -8.
        if (position > 0) {
            outRect.left = -this.spacing;
        }

    }
}
