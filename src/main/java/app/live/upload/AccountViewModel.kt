package app.live.upload

import androidx.lifecycle.ViewModel

/**
 * The view model of the account switch screen (app.home.live.ui.pages.tabs.UserRoomFragment): its
 * viewModelScope runs the screen's account requests (the account list of app.ui3.SwitchAccountsJob,
 * the fast login), so they are cancelled with the screen.
 */
class AccountViewModel : ViewModel()
