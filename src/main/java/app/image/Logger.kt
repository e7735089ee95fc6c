/*
 * Logging contract with its own level and a LogLevel enum ordered from Verbose to Error.
 */
package app.image

interface Logger {

    val level: LogLevel

    fun log(tag: String, level: LogLevel, message: String, throwable: Throwable?)

    /**
     * The importance of a log.
     */
    enum class LogLevel {
        Verbose,
        Debug,
        Info,
        Warn,
        Error,
    }
}
