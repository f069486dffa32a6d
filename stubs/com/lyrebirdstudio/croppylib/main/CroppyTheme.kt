// Stand-in for the Croppy crop library (com.lyrebirdstudio:croppylib), which is not served here.
package com.lyrebirdstudio.croppylib.main

/** Colours of the crop screen; [colorPrimary] is a colour resource id. */
class CroppyTheme(val colorPrimary: Int)
