package app.home.account.screens.settings;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.content.BlockListBinder;
import app.pay.PayPageLauncher;
import app.live.upload.BlockListViewModel;
import app.ui3.DeferredTask;

import com.normetra.app.live.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The blocked users list that the account settings screen opens: the view model's pages shown
 * through BlockListBinder, a forced load with the spinner once the list is laid out
 * (DeferredTask kind 0), and a pull to refresh.
 */
public final class BlockListActivity extends AppCompatActivity {
    public static final int FLAG = 0;

    public SwipeRefreshLayout refreshLayout;
    public BlockListViewModel viewModel;
    /** The spinner that the row's unblock button shows (MultiCallbacks); closed when the list comes back. */
    public final Lazy<Dialog> loadingDialog = LazyKt.lazy(() -> PayPageLauncher.createLoadingDialog(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_list_activity);
        refreshLayout = findViewById(R.id.block_refresh);
        RecyclerView list = findViewById(R.id.block_list);
        BlockListBinder adapter = new BlockListBinder();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(BlockListViewModel.class);
        // A refreshing result replaces the list; any other result is the next page.
        viewModel.liveData.observe(this, info -> {
            refreshLayout.setRefreshing(false);
            if (loadingDialog.isInitialized()) loadingDialog.getValue().dismiss();
            if (info.isRefreshing()) {
                adapter.setNewData(info.getList());
            } else if (info.getList() != null) {
                adapter.addAll(info.getList());
            }
        });
        refreshLayout.setOnRefreshListener(() -> viewModel.refreshData(true, false));
        refreshLayout.post(new DeferredTask(this, 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onStop() {
        viewModel.onStop();
        super.onStop();
    }
}
