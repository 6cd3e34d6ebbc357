package app.ui.pages

import app.chart.text.TextLabel
import n.a.a.a.a.search.BaseSearchFragment

/**
 * A form cell of the pages' SmartTable forms: the text spans colSpan columns (counted twice, as in
 * BaseSearchFragment.buildTextItem$default) and rowSpan rows, centred.
 */
fun String.buildTextItem(colSpan: Int = 1, rowSpan: Int = 1): TextLabel =
    TextLabel(this, null, maxOf(colSpan, 1) * 2, maxOf(rowSpan, 1), 2)

fun BaseSearchFragment.buildTextItem(text: String, colSpan: Int = 1, rowSpan: Int = 1): TextLabel =
    text.buildTextItem(colSpan, rowSpan)

/**
 * The same cell under the name the property page uses.
 */
fun String.toTextItem(colSpan: Int = 1, rowSpan: Int = 1): TextLabel = buildTextItem(colSpan, rowSpan)
