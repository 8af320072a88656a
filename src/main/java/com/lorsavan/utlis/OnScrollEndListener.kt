/*
 * Single-method callback taking a threshold and a page size, both defaulting to zero.
 */
package com.lorsavan.utlis

interface OnScrollEndListener{
    fun onScrollEnd(threshold: Int = 0, pageSize: Int = 0)
}
