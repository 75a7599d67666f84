package auth.data.source

/**
 * A source of the data a verification checks.
 */
internal interface AuthDataSource
