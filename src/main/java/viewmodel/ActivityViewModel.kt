package viewmodel

import androidx.lifecycle.ViewModel

/** The screen-wide view model that ComposeDialogFragment takes from its activity (ViewModelProvider(activity)). */
class ActivityViewModel : ViewModel()
