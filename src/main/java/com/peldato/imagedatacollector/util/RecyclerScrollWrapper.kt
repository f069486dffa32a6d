/*
 * Maps each RecyclerView scroll event to an up or down callback by the sign of its vertical
 * offset; both callbacks default to doing nothing.
 */
package com.peldato.imagedatacollector.util

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollWrapper (
    private val onScrollUp: () -> Unit = {},
    private val onScrollDown: () -> Unit = {}
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
         // A dy of zero, as in a purely horizontal scroll, fires neither callback.
         when {
            dy < 0 -> {
                //Scrolling up
                onScrollUp.invoke()
            }
            dy > 0 -> {
                //Scrolling down
                onScrollDown.invoke()
            }
        }
    }
}
