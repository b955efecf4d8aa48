/*
 * Hosts ChatListFragment in a dark-themed screen. initPresenter schedules a transaction that
 * replaces the content of container kcz with a new ChatListFragment, built from its class with no
 * arguments. onInitData sets the title text and wires the close button.
 */
package app.home.live.ui.pages.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.app.live.R;

import app.base.BaseActivity;
import app.live.ui5.ChatListFragment;

import listeners.CloseClickListener;

/**
 * Dark-themed screen with a title, a close button and one ChatListFragment, handed to a transaction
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
        // Each view is null-checked, so a layout without it skips that step instead of crashing.
        if (titleView != null) {
            titleView.setText(R.string.s57);
        }
        if (closeView != null) {
            // The method reference adapts CloseClickListener.invoke to View.OnClickListener.
            closeView.setOnClickListener(new CloseClickListener(this)::invoke);
        }
    }

    @Override
    public final void initPresenter() {
        FragmentManager supportFragmentManager;
        FragmentTransaction transaction;
        supportFragmentManager = this.getSupportFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // Passing the class lets the FragmentManager create the instance; commit() schedules the
        // transaction rather than running it immediately.
        transaction.replace(R.id.kcz, ChatListFragment.class, null);
        transaction.commit();

    }

    public static final int DEFAULT_VALUE = 0x0;

    @Override
    public final boolean isDarkTheme() {
        return true;
    }
}
