@file:JvmName("FileUtilityKt")

package com.peldato.imagedatacollector.data.cache

/**
 * File-private constant; JvmName keeps the facade class name FileUtilityKt for Java callers.
 */
private const val HUAWEI_MANUFACTURER = "Huawei"
