// Stand-in for the Croppy crop library (com.lyrebirdstudio:croppylib), which is not served here.
package com.lyrebirdstudio.croppylib.main

/** Where a cropped image is written: [CACHE] is the app's cache folder. */
enum class StorageType { CACHE }
