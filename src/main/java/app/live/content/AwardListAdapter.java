/*
 * Binds one tile per entry in a MonthlyCardList's today award list. Each tile's label and icon
 * depend on the entry's item type, and its background depends on the card list's card type. Three
 * known item types get a label with the amount appended, plus a bundled or URL-loaded icon. Any
 * other type gets a label from an unscrambled constant and an icon from its display URL. Both
 * getItemCount and bindItem read cardList.getTodayAwardList() on each call, so changes to that
 * list show up on the next bind.
 */
package app.live.content;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseItemAdapter;
import kotlin.Lazy;
import app.image.ImageLoader;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.MonthlyCardList;
import com.normetra.app.live.lib_commons.model.TotalGet;

public final class AwardListAdapter extends BaseItemAdapter {
    public final Context context;
    public final MonthlyCardList cardList;

    public AwardListAdapter(Context context, MonthlyCardList cardList) {
        super(context);
        this.context = context;
        this.cardList = cardList;
    }

    /**
     * Nothing is prepared per view here; every view lookup happens in bindItem.
     */
    @Override
    public final void initItemView(View view) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.m65;
    }

    @Override
    public final void bindItem(ItemViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView.findViewById(R.id.kwp);

        TextView tvContent = (TextView) holder.itemView.findViewById(R.id.j4q);
        View layoutBg = holder.itemView.findViewById(R.id.jut);

        // Guards against a position past the end of the list; such a row keeps whatever it was
        // last bound with.
        if(cardList.getTodayAwardList().size() > position) {
            TotalGet info = cardList.getTodayAwardList().get(position);
            String itemType = info.getItemType();
            // Constants go through AppUtils.unscramble before comparison, and the chain is tested
            // in order, so the first equal type wins.
            if (itemType.equals(AppUtils.unscramble("coin"))) {
                tvContent.setText(AppUtils.unscramble("G \nxmse")
                        + info.getItemAmount());
                view.setImageResource(R.mipmap.nax);
            } else if (itemType.equals(AppUtils.unscramble("fcedrr_ae"))) {
                tvContent.setText(AppUtils.unscramble("Fc  xreea\nrd")
                        + info.getItemAmount());
                view.setImageResource(R.mipmap.nal);
            } else if (itemType.equals(AppUtils.unscramble("daeirotnco"))) {
                // For this type the amount sits between two text pieces, and the icon comes from
                // the entry's display URL instead of a bundled mipmap.
                tvContent.setText(AppUtils.unscramble("Vu\n toxif PtI")
                        + info.getItemAmount() + AppUtils.unscramble("dya"));
                Lazy lazy = ImageLoader.componentLazy;
                ImageLoader.loadImage(context, view, info.getItemDisplayURL());
            } else {
                tvContent.setText(AppUtils.unscramble(""));
                Lazy lazy = ImageLoader.componentLazy;
                ImageLoader.loadImage(context, view, info.getItemDisplayURL());
            }
            // The background depends only on the card list, so every tile gets the same one;
            // unmatched card types fall back to R.mipmap.mko.
            String cardType = cardList.getCardType();
            int res;
            if (cardType.equals(AppUtils.unscramble("nse_erld_cuyerkea_ww"))) {
                res = R.mipmap.mkn;
            } else if (cardType.equals(AppUtils.unscramble("lytcxo_uhdnuym_lrra"))) {
                res = R.mipmap.mku;
            } else if (cardType.equals(AppUtils.unscramble("s_haetrm_rcnpuoydl"))) {
                res = R.mipmap.mkt;
            } else {
                res = R.mipmap.mko;
            }

            layoutBg.setBackgroundResource(res);
        }


    }

    @Override
    public final int getItemCount() {
        return cardList.getTodayAwardList().size();
    }
}
