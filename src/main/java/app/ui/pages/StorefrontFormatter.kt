package app.ui.pages

import app.chart.text.TextLabel

/**
 * Puts the storefront value cell into the value row of the house choice's storefront table:
 * column 0 is the area, column 1 the floor.
 */
class StorefrontFormatter(private val column: Int, private val rows: Array<Array<TextLabel>>) : (TextLabel) -> Unit {
    override fun invoke(label: TextLabel) {
        rows[1][column] = label
    }
}
