package app.home.live.ui.pages.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.R;

import app.base.BaseActivity;
import chat.ChatUiFragment;

import navigation.CloseClickListener;

/**
 * Dark-themed screen with a title, a close button and one ChatUiFragment, handed to a transaction
 * together with container id kcz.
 */
public final class ContainerActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.j0t;
    }

    @Override
    public final void onInitData() {
        TextView titleView = (TextView) findViewById(R.id.j6o);
        View closeView = (ImageView) findViewById(R.id.kx6);
        // Both views are looked up by id and set up only when the layout has them.
        if (titleView != null) {
            titleView.setText(R.string.s57);
        }
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this, DEFAULT_VALUE));
        }
    }

    @Override
    public final void initPresenter() {
        FragmentManager supportFragmentManager;
        BackStackRecord transaction;
        supportFragmentManager = this.getSupportFragmentManager();
        transaction = new BackStackRecord(supportFragmentManager);
        transaction.eI(R.id.kcz, transaction.aZ(null, ChatUiFragment.class), null);
        transaction.fl();

    }

    public static final int DEFAULT_VALUE = 0x0;

    @Override
    public final boolean isDarkTheme() {
        return true;
    }
}
