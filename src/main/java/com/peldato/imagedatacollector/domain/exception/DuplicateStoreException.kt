/*
 * Exception with no message or cause; callers can only tell it apart by its type.
 */
package com.peldato.imagedatacollector.domain.exception

class DuplicateStoreException : Exception()
