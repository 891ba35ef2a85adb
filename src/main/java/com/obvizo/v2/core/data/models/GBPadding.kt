/*
 * Four sides that default to 0, so GBPadding() means no padding.
 */
package com.obvizo.v2.core.data.models

data class GBPadding(val paddingLeft: Int = 0, val paddingTop: Int = 0, val paddingRight: Int = 0, val paddingBottom: Int = 0)
