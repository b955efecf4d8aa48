/*
 * Renders ListItem rows by filling a title, subtitle or hint into one of three layouts, picked by
 * the holder's view type: 0, 1 or 2. Type-1 rows also act on item.mode. Mode 3 pre-fills the edit
 * field with the cached base URL, and mode 4 refreshes the ChatPanel service. When the holder and
 * item are both present, the row view gets a click listener. When either is null, binding is
 * skipped and a report is sent instead.
 */
package app.live.list;

import adapters.MultiItemAdapter;
import app.adapter.ViewHolder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.compose.ChatUtils;
import app.diagnostics.ServerConfig;
import app.nativebridge2.NativeRenderer;
import app.util3.AppUtils;

import com.normetra.app.live.R;

import metrics.report.helper.ReportHelper;

import panel.ChatPanel;

/**
 * Binds list items to one of three layouts by item type.
 */
public final class MultiTypeAdapter extends MultiItemAdapter {

    public MultiTypeAdapter() {
        super(0, null);
        // These three ids are the only values convert switches on. A row of any other type falls
        // through the switch with nothing bound but the click listener.
        addItemType(0, R.layout.m2g);
        addItemType(1, R.layout.m2h);
        addItemType(2, R.layout.m2f);
    }

    @Override
    public final void convert(ViewHolder helper, Object t) {
        ListItem item = (ListItem) t;
        if (helper != null && item != null) {
            // Binding keys off the holder's view type, not item.itemType, so the layout registered
            // for that view type decides which views exist.
            int itemType = helper.getItemViewType();
            String title = item.title;
            // A tap on the row goes to the page's OnItemChildClickListener, which reads the row's field.
            helper.addOnClickListener(R.id.list_row);

            switch (itemType) {
                case 0: {
                    TextView headerView = (TextView) helper.getView(R.id.jgc);
                    if (headerView != null) {
                        headerView.setText(title);
                    }
                    break;
                }
                case 1: {
                    // Both views are looked up first and either may be absent from the layout, so
                    // each write below is guarded on its own.
                    EditText editText = (EditText) helper.getView(R.id.kge);
                    TextView subtitleTextView = (TextView) helper.getView(R.id.j6u);
                    if (subtitleTextView != null) {
                        subtitleTextView.setText(item.subtitle);
                    }
                    if (editText != null) {
                        // The title serves as the edit field's hint, so a type-1 row shows its
                        // label inside the empty input.
                        editText.setHint(title);
                    }

                    int actionId = item.mode;
                    // Mode 3 puts the cached base URL into the field as text. Any mode other than
                    // 3 or 4 leaves the field showing only the hint.
                    if (actionId == 3) {
                        if (editText != null) {
                            String baseUrl = ServerConfig.getConfigService().getCachedBaseUrl();
                            editText.setText(baseUrl);
                        }
                    } else if (actionId == 4) {
                        AppUtils.unscramble("h:pts/t/");
                        ChatPanel service = ChatUtils.getJointService(ChatPanel.class);
                        service.refresh();
                        AppUtils.unscramble("?=_&61rt1el89geu67_&i_1eo=7yi_0lm0mv6po9e=7io_7dp6r=a&5ovadi5l8");
                    }
                    break;
                }
                case 2: {
                    TextView leftTextView = (TextView) helper.getView(R.id.jg2);
                    if (leftTextView != null) {
                        leftTextView.setText(title);
                    }
                    ImageView rightImg = (ImageView) helper.getView(R.id.kz2);
                    break;
                }
            }
        } else {
            // Reached when the holder or the row item is null; no view is touched.
            ReportHelper.report(AppUtils.unscramble("jjtZokoAb"), 339254310, 0.22682447543512663, 618063915562540265L,
                    1153476051);
        }
        NativeRenderer.hXVFfE(0.028325737F, false, 0.5381763F, 0.9756956042334921, 0.7285991024679817);
    }

}
