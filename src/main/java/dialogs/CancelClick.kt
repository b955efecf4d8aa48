package dialogs

/** The cancel button of a confirm dialog (MenuClickHandler's toolbox notice): the same step as ConfirmClick. */
typealias CancelClick = ConfirmClick
