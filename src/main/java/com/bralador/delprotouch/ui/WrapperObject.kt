/*
 * Bundles any item with an icon Int and a text Int that defaults to -1.
 */
package com.bralador.delprotouch.ui

data class WrapperObject(
        val item: Any,
        val icon: Int,
        val text: Int = -1)
