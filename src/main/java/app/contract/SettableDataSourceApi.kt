package app.contract

/**
 * Local side of a repository whose calls all go to its remote source: the data source declares no
 * calls of its own.
 */
interface SettableDataSourceApi
