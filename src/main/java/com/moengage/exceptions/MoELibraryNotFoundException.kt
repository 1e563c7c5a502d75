/*
 * An IllegalStateException subclass that only carries a message.
 */
package com.moengage.exceptions

internal class MoELibraryNotFoundException(message: String) : IllegalStateException(message)
