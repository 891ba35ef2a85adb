// Stand-in for the maker's drawing kit, which is not served: its values, sizes in px.
package com.obvizo.gbuikit.drawing.models

data class GBUIBackgroundV2(val color: Int)

data class GBUIShape(val radius: Float)

data class GBUIShadow(val color: Int, val size: Float)

class GBUIBorderInfo

class GBUIShapeInfo
