/*
 * Four side values compared by value, which the margin test relies on.
 */
package com.obvizo.v2.core.data.models

data class GBMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
