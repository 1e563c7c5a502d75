/*
 * An Exception subclass that carries a message about an invalid URL.
 */
package com.moengage.exceptions

internal class InvalidUrlException(errorMessage: String) : Exception(errorMessage)
