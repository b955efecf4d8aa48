/*
 * Supplies a layout resource id through getLayoutId and leaves the initView, initData and
 * initListener hooks of BaseFragment empty.
 */
package app.live.layout;

import app.chat.filter.BaseFragment;

import com.normetra.app.live.R;

public final class LiveRoomLayoutFragment extends BaseFragment {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma4;
    }

    @Override
    public void initListener() {
    }
}
