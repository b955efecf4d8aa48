package upload

import androidx.lifecycle.ViewModel

/**
 * LiveTabFragment's own view model (tabViewModel), scoped to the fragment; the fragment reads no
 * state from it, so it declares none.
 */
class FieldAppender : ViewModel()
