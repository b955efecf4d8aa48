package app.live.upload

import androidx.lifecycle.viewModelScope
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import kotlinx.coroutines.launch

/**
 * MatchFragment's loads: the base info (price, the online pictures) goes to liveData, each page of
 * users to users. A failed answer or a network error is logged and nothing is published.
 */
fun MatchUsersViewModel.loadBaseInfo() {
    viewModelScope.launch {
        try {
            val result = RemoteServiceFactory.getService(MatchApi::class.java, true, true).getMatchBaseInfo()
            if (result.isSuccess) {
                result.data?.let { liveData.postValue(it) }
            } else {
                Logger2.e(javaClass.simpleName, result.msg.toString())
            }
        } catch (e: Exception) {
            Logger2.e(javaClass.simpleName, e.toString(), e)
        }
    }
}

/** Asks for the next page of users; pages count from 1, one more each successful load. */
fun MatchUsersViewModel.loadUserInfoList() {
    viewModelScope.launch {
        try {
            val page = pagesLoaded + 1
            val result = RemoteServiceFactory.getService(MatchApi::class.java, true, true).getMatchUsers(page)
            if (result.isSuccess) {
                pagesLoaded = page
                result.data?.let { users.postValue(it) }
            } else {
                Logger2.e(javaClass.simpleName, result.msg.toString())
            }
        } catch (e: Exception) {
            Logger2.e(javaClass.simpleName, e.toString(), e)
        }
    }
}
