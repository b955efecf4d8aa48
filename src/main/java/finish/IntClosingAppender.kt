package finish

// IntClosingAppender: another name that the room models use for the closing step of their toString builders, joined to pay.CharFieldHelper.
typealias IntClosingAppender = pay.CharFieldHelper
