package app.live.upload;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;
import com.normetra.app.live.lib_commons.model.MatchBaseInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import java.util.List;

/**
 * users and the page count are the fields this class adds to BaseViewModel.
 */
public final class MatchUsersViewModel extends BaseViewModel<MatchBaseInfo> {

	public final MutableLiveData<List<UserInfo>> users = new MutableLiveData<>();

	/** The pages of users loaded so far (MatchUsersLoader.loadUserInfoList). */
	public int pagesLoaded;
}
