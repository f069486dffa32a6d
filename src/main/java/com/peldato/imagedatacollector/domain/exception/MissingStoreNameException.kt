/*
 * Bare exception with no message or cause; callers can only recognise it by its type.
 */
package com.peldato.imagedatacollector.domain.exception

class MissingStoreNameException : Exception()
