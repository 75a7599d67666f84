/*
 * Declares an internal AuthDataSource implementation with no members.
 */
package auth.idcard

import auth.data.source.AuthDataSource

internal class IdCardValidatorImpl : AuthDataSource
