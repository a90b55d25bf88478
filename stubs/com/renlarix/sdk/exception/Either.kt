// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.exception

sealed class Either<out L, out R>

data class SuccessResult<out R>(val value: R) : Either<Nothing, R>()

data class ErrorResult<out L>(val error: L) : Either<L, Nothing>()
