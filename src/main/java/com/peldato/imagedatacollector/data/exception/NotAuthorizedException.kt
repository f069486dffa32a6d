/*
 * Exception subclass with no message or cause; callers tell it apart by type.
 */
package com.peldato.imagedatacollector.data.exception

class NotAuthorizedException : Exception()
