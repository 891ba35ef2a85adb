/*
 * An empty base class whose type parameter ties a list to one kind of drawing info.
 */
package com.obvizo.v2.core.common.views.shadow.v2.data

import com.obvizo.v2.core.common.views.shadow.v2.AbsBackgroundDrawingInfo

abstract class BackgroundListAbstract<T : AbsBackgroundDrawingInfo>
