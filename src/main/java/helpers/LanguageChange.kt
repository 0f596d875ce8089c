package helpers

/** Set when the conversation screen's languages change, for the screens that show them too. */
var isLanguageChanged = false
