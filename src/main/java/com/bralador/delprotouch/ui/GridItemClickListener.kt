/*
 * Callback that receives a clicked grid cell's index, item and view.
 */
package com.bralador.delprotouch.ui

import android.view.View

interface GridItemClickListener {

    fun onItemClick(position: Int, item: Any, v: View)

}
