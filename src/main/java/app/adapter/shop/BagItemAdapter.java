/*
 * Binds bag property items, with a row layout chosen by the type string given at construction.
 * getLayoutRes maps that type to one of four layouts, and bindItem sets the selection marks, a
 * status tip, the resource icon and the name from each BagPropertyItem.
 */
package app.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;

import app.base.LayoutAdapter;

import dialog.click.ViewBindings;

import app.util3.AppUtils;

public final class BagItemAdapter extends LayoutAdapter<BagPropertyItem> {

    /**
     * Final, so getLayoutRes returns the same layout on every call for one adapter instance.
     */
    public final String type;

    public BagItemAdapter(String type) {
        super(null);
        this.type = type;
    }

    @Override // app.base.LayoutAdapter
    public final int getLayoutRes() {
        String str = this.type;
        if (str != null) {
            // Switches on hashCode, then confirms with equals because different strings can share
            // a hash. Each case constant must equal the hashCode of the string its branch
            // compares, or that branch is never reached; a null type or any unmatched value falls
            // through to m3a.
            switch (str.hashCode()) {
                case -1329087034:
                    if (str.equals(AppUtils.unscramble("cfha_tream"))) {
                        return R.layout.m36;
                    }
                    break;
                case -726666409:
                    if (str.equals(AppUtils.unscramble("plafrief_moer"))) {
                        return R.layout.m3_;
                    }
                    break;
                case 582971289:
                    if (str.equals(AppUtils.unscramble("e_eyrartbnnn"))) {
                        return R.layout.m35;
                    }
                    break;
            }
        }
        return R.layout.m3a;
    }

    @Override // app.base.LayoutAdapter
    public final void bindItem(View itemView, Object item) {
        String name;
        View find1 = itemView.findViewById(R.id.k3j);
        ImageView ivSelect = (ImageView) itemView.findViewById(R.id.k3k);
        TextView tvTip = (TextView) itemView.findViewById(R.id.k3y);
        ImageView ivIcon = (ImageView) itemView.findViewById(R.id.k3t);
        TextView tvName = (TextView) itemView.findViewById(R.id.k3r);
        BagPropertyItem newData = (BagPropertyItem) item;
        boolean isSelect = newData.isSelect();
        // The selection frame and the check mark always share one visibility.
        find1.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        ivSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // Wearing takes precedence over the new flag, so an item that is both worn and new shows
        // only the wearing tip. The else branch hides the tip so no earlier tip is left showing.
        if (newData.getWearing() == 1) {
            tvTip.setText(tvTip.getContext().getString(R.string.no5));
            tvTip.setBackgroundResource(R.drawable.htp);
            tvTip.setVisibility(View.VISIBLE);
        } else if (newData.getNewRes()) {
            tvTip.setText(tvTip.getContext().getString(R.string.tmo));
            tvTip.setBackgroundResource(R.drawable.htj);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        BagPropertyItem bagPropertyItem = newData;
        BagResItem resItem = bagPropertyItem.getResItem();
        // A missing resItem passes a null icon to bindImage.
        ViewBindings.bindImage(ivIcon, resItem != null ? resItem.getIcon() : null, null);
        BagResItem resItem2 = bagPropertyItem.getResItem();
        TextView textView = tvName;
        // Falls back to the unscrambled constant when either resItem or its name is null; the
        // assignment inside the condition reads the name only after resItem is known to be
        // non-null.
        if (resItem2 == null || (name = resItem2.getName()) == null) {
            name = AppUtils.unscramble("");
        }
        textView.setText(name);
    }
}
