package finish

// IntClosingAppender: the closing step of the room models' toString builders, pay.CharFieldHelper.
typealias IntClosingAppender = pay.CharFieldHelper
