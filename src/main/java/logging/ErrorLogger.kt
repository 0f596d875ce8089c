package logging

/** The error log that the app's screens call: the SDK's [DebugLog]. */
typealias ErrorLogger = DebugLog
