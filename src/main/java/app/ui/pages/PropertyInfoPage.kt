/*
 * Fetches the property form for the current order and lays it out as a header plus up to six table
 * sections: land, three house lists, additions and subsidies. onResume starts the loader each
 * time. The loader's success callback fills or hides each section through findViewCached, which
 * keeps views in a per-view-hierarchy map that onDestroyView empties. A running visibility flag is
 * passed from section to section, so the page's root view stays visible when at least one section
 * has content. onValueChanged stores the bottom padding in args and also applies it at once, so
 * the setting holds after later reloads.
 */
package app.ui.pages

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chart.text.TextLabel
import app.common.Box
import app.common.NetworkTask
import app.common.mapResult
import app.common.updateText
import app.network.api.OrderApi
import app.network.ErrorHandler.handleNetworkError
import n.a.a.a.a.search.BaseSearchFragment
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.table.FormTableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.privilia.zhpg.df.R
import net.privilia.zhpg.entity.typg.PropertiesForm
import net.privilia.zhpg.utils.rx.DisposableManager

/**
 * Relies on BaseSearchFragment for args, configureTable, toTextItem, EMPTY_TEXT and the host
 * notifications. The tables are configured in onViewCreated before any data arrives, and their
 * content is replaced on every successful load.
 */
class PropertyInfoPage : BaseSearchFragment() {

    /**
     * Built lazily on first use and tied to the fragment's lifecycle; the single observer created
     * from it receives the result and the error.
     */
    private val disposables by lazy {
        DisposableManager(lifecycle)
    }

    /**
     * Each run bails out with executed reset when there is no order id, so a later loadData can
     * try again. Otherwise it notifies the host, fetches on the io scheduler and renders on the
     * main thread.
     */
    private val loader = object : NetworkTask() {
        override fun doExecute() {
            val orderId = getOrderId()
            if (orderId == null) {
                executed = false
                return
            }
            // This runs only once an order id exists, so the host is never notified about a
            // request that was not made.
            notifyHostRefresh()
            OrderApi.getOrderService()
                .getProperties(orderId)
                .mapResult({ Box(it) }, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after both success and error, so the host is always notified
                    // and executed is cleared whatever the outcome.
                    notifyHostStart()
                    executed = false
                }
                .subscribe(disposables.createSingleObserver({ result ->
                    result.data?.let { form ->
                        view?.run {
                            // Set by the callbacks when the owner or the address is shown.
                            var headVisible = false
                            // headVisible starts false; it becomes true only if at least one of
                            // these two updateText calls invokes its callback.
                            val owner = findViewCached(R.id.owner) as TextView
                            owner.updateText(form.owner) { headVisible = true; it }
                            val address = findViewCached(R.id.address) as TextView
                            address.updateText(form.address) { headVisible = true; it }
                            val headLayout =
                                findViewCached(R.id.head_layout) as LinearLayout
                            // The head row is hidden unless the owner or the address was shown,
                            // and its state seeds the page-wide flag below.
                            headLayout.visibility = if (headVisible) View.VISIBLE else View.GONE
                            var visible = headVisible

                            // Each section assigns the flag in the same way. When the section has
                            // content it returns true. Otherwise it hides the layout and returns
                            // the flag unchanged. The flag therefore ends true if any earlier
                            // section set it. The land section counts as shown whenever
                            // landUseRight is non-null, even if its table is hidden.
                            visible = form.landUseRight?.let {
                                val landLayout = findViewCached(R.id.land_layout) as LinearLayout
                                landLayout.visibility = View.VISIBLE
                                (findViewCached(R.id.land_total_area) as TextView)
                                    .updateText(it.measuredArea) { it }
                                (findViewCached(R.id.land_certificated_area) as TextView)
                                    .updateText(it.certificatedArea) { it }
                                (findViewCached(R.id.land_rest_area) as TextView)
                                    .updateText(it.restArea) { it }
                                // With no usage type, the land areas above are still shown but the
                                // breakdown table is hidden.
                                val type = it.type
                                if (type == null || type.isEmpty()) {
                                    val table = findViewCached(R.id.land_table) as SmartTable<TextLabel>
                                    table.visibility = View.GONE
                                } else {
                                    val table = findViewCached(R.id.land_table) as SmartTable<TextLabel>
                                    table.visibility = View.VISIBLE
                                    // The header and the final public-area row have two cells
                                    // each, and their first cell is built with 2. The first data
                                    // row has three cells: the usage type, a label and a value.
                                    val header = arrayOf(
                                        getString(R.string.property_info_column_land_usage).toTextItem(2),
                                        getString(R.string.property_info_column_land_area).toTextItem()
                                    )
                                    val landType = it.type
                                    // The dwelling case is detected by exact equality with a
                                    // localized string resource. It adds a public-land-compensated
                                    // row. For example, with a dwelling type the usage-type cell
                                    // spans 3 rows (leased, transferred and public compensated);
                                    // for any other type it spans 2.
                                    val dwelling = landType != null &&
                                            getString(R.string.property_info_land_used_for_dwelling) == landType
                                    val categories = arrayListOf(
                                        header,
                                        arrayOf(
                                            (it.type ?: "").toTextItem(rowSpan = if (dwelling) 3 else 2),
                                            getString(R.string.property_info_leased_land_compensated_area).toTextItem(),
                                            it.leasedLandCompensatedArea.toCell()
                                        ),
                                        arrayOf(
                                            getString(R.string.property_info_transferred_land_compensated_area).toTextItem(),
                                            it.transferredLandCompensatedArea.toCell()
                                        )
                                    )
                                    // This row must be appended after the transferred row and
                                    // before the public-area row, so that it falls inside the
                                    // dwelling rowSpan of 3.
                                    if (dwelling) {
                                        categories += arrayOf(
                                            getString(R.string.property_info_public_land_compensated_area).toTextItem(),
                                            it.publicLandCompensatedArea.toCell()
                                        )
                                    }
                                    categories += arrayOf(
                                        getString(R.string.property_info_public_land_area).toTextItem(2),
                                        it.publicLandArea.toCell()
                                    )
                                    val tableData = FormTableData.create(
                                        table,
                                        "",
                                        6,
                                        categories.toTypedArray()
                                    )
                                    // Null cells are rendered as empty text rather than failing
                                    // the format step.
                                    tableData.setFormat { it?.text ?: "" }
                                    table.setTableData(tableData)
                                }
                                true
                            } ?: (findViewCached(R.id.land_layout) as LinearLayout).let {
                                it.visibility = View.GONE
                                visible
                            }

                            // An empty house list is treated the same as a null one, and its
                            // section is hidden.
                            visible = form.selfBuiltHouses?.takeIf { it.isNotEmpty() }?.let {
                                val layout =
                                    findViewCached(R.id.self_built_house_layout) as LinearLayout
                                layout.visibility = View.VISIBLE
                                val table =
                                    findViewCached(R.id.self_built_house_table) as SmartTable<TextLabel>
                                // The section totals come from the form, not from the rows, so the
                                // sum row shows the server's figures.
                                fillHouseTable(
                                    table,
                                    it,
                                    form.selfBuiltHouseTotalArea,
                                    form.selfBuiltHouseTotalCertificatedArea,
                                    form.selfBuiltHouseTotalModifiedArea,
                                    form.selfBuiltHouseTotalAdditionalArea
                                )
                                true
                            } ?: run {
                                val layout = findViewCached(R.id.self_built_house_layout) as LinearLayout
                                layout.visibility = View.GONE
                                visible
                            }

                            // The same pattern as the self-built houses, using the
                            // collective-house layout, table and totals.
                            visible = form.collectiveHouses?.takeIf { it.isNotEmpty() }?.let {
                                val layout = findViewCached(R.id.collective_house_layout) as LinearLayout
                                layout.visibility = View.VISIBLE
                                val table = findViewCached(R.id.collective_house_table) as SmartTable<TextLabel>
                                fillHouseTable(
                                        table,
                                        it,
                                        form.collectiveHouseTotalArea,
                                        form.collectiveHouseTotalCertificatedArea,
                                        form.collectiveHouseTotalModifiedArea,
                                        form.collectiveHouseTotalAdditionalArea
                                )
                                true
                            } ?: run {
                                val layout = findViewCached(R.id.collective_house_layout) as LinearLayout
                                layout.visibility = View.GONE
                                visible
                            }

                            // The same pattern again, for the commercial-house layout, table and
                            // totals.
                            visible = form.commercialHouses?.takeIf { it.isNotEmpty() }?.let {
                                val layout =
                                        findViewCached(R.id.commercial_house_layout) as LinearLayout
                                layout.visibility = View.VISIBLE
                                val table =
                                        findViewCached(R.id.commercial_house_table) as SmartTable<TextLabel>
                                fillHouseTable(
                                        table,
                                        it,
                                        form.commercialHouseTotalArea,
                                        form.commercialHouseTotalCertificatedArea,
                                        form.commercialHouseTotalModifiedArea,
                                        form.commercialHouseTotalAdditionalArea
                                )
                                true
                            } ?: run {
                                val layout = findViewCached(R.id.commercial_house_layout) as LinearLayout
                                layout.visibility = View.GONE
                                visible
                            }

                            // Unlike the house lists, an empty additions list still shows the
                            // section, with only its four-column header row.
                            visible = form.additions?.let {
                                val layout = findViewCached(R.id.addition_layout) as LinearLayout
                                layout.visibility = View.VISIBLE
                                val table = findViewCached(R.id.addition_table) as SmartTable<TextLabel>
                                val categories = arrayListOf(
                                    arrayOf(
                                        getString(R.string.property_info_column_addition_name).toTextItem(),
                                        getString(R.string.property_info_column_addition_unit).toTextItem(),
                                        getString(R.string.property_info_column_addition_count).toTextItem(),
                                        getString(R.string.property_info_column_addition_remarks).toTextItem()
                                    )
                                ).apply {
                                    // Each addition becomes one row. A null field becomes
                                    // EMPTY_TEXT through toCell, so every row keeps four cells.
                                    it.forEach {
                                        add(
                                            arrayOf(
                                                it.name.toCell(),
                                                it.unit.toCell(),
                                                    it.value.toCell(),
                                                it.remarks.toCell()
                                            )
                                        )
                                    }
                                }
                                val tableData = FormTableData.create(
                                    table,
                                    "",
                                    8,
                                    categories.toTypedArray()
                                )
                                tableData.setFormat { it?.text ?: "" }
                                table.setTableData(tableData)
                                true
                            } ?: run {
                                val layout = findViewCached(R.id.addition_layout) as LinearLayout
                                layout.visibility = View.GONE
                                visible
                            }

                            // An empty subsidies list still shows the section with just its
                            // header, since only null hides it.
                            visible = form.subsidies?.let {
                                val layout = findViewCached(R.id.subsidy_layout) as LinearLayout
                                layout.visibility = View.VISIBLE
                                val table = findViewCached(R.id.subsidy_table) as SmartTable<TextLabel>
                                val categories = arrayListOf(
                                    arrayOf(
                                        getString(R.string.property_info_column_subsidy_name).toTextItem(),
                                        getString(R.string.property_info_column_subsidy_count).toTextItem(),
                                        getString(R.string.property_info_column_subsidy_standard).toTextItem()
                                    )
                                ).apply {
                                    // The third column, under the standard heading, is filled from
                                    // each subsidy's remarks field.
                                    it.forEach {
                                        add(
                                            arrayOf(
                                                it.name.toCell(),
                                                it.count.toCell(),
                                                it.remarks.toCell()
                                            )
                                        )
                                    }
                                }
                                val tableData = FormTableData.create(
                                    table,
                                    "",
                                    6,
                                    categories.toTypedArray()
                                )
                                tableData.setFormat { it?.text ?: "" }
                                table.setTableData(tableData)
                                true
                            } ?: run {
                                val layout = findViewCached(R.id.subsidy_layout) as LinearLayout
                                layout.visibility = View.GONE
                                visible
                            }

                            // The padding is read back from args so that a value set earlier
                            // through onValueChanged survives a reload. It defaults to 0 when the
                            // key was never set.
                            val padding = args.getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0)
                            findViewCached(R.id.padding_bottom)?.let {
                                it.layoutParams = it.layoutParams.apply {
                                    height = padding
                                }
                            }
                            // Here `this` is the fragment's root view. The whole page is hidden
                            // when no section had content.
                            this.visibility = if (visible) View.VISIBLE else View.GONE
                            // This is reached only after a non-null form was rendered into a live
                            // view. A null data field or a destroyed view leaves loaded unchanged.
                            loaded = true
                        }
                    }
                }, { handleNetworkError(it) }))
        }
    }

    override fun onResume() {
        super.onResume()
        // A load is requested on every resume, so the page refreshes each time it comes back to
        // the foreground.
        loader.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the view hierarchy being destroyed. Without clearing, a
        // recreated view would be filled through stale references.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Null until the first findViewCached call creates it. It maps view ids to views found in the
     * current view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Each of the six tables gets the shared configuration once per view creation, before the
     * loader fills it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.land_table) as SmartTable<TextLabel>).configureTable()
        (findViewCached(R.id.self_built_house_table) as SmartTable<TextLabel>).configureTable()
        (findViewCached(R.id.collective_house_table) as SmartTable<TextLabel>).configureTable()
        (findViewCached(R.id.commercial_house_table) as SmartTable<TextLabel>).configureTable()
        (findViewCached(R.id.addition_table) as SmartTable<TextLabel>).configureTable()
        (findViewCached(R.id.subsidy_table) as SmartTable<TextLabel>).configureTable()
    }

    /**
     * A null string becomes EMPTY_TEXT, so table rows never hold a null cell.
     */
    fun String?.toCell(): TextLabel = this?.toTextItem() ?: EMPTY_TEXT

    /**
     * The tables of this page all take the config of BaseSearchFragment.configureTable.
     */
    @JvmName("configureTableOf")
    private fun SmartTable<*>.configureTable() = configureTable(this)

    /**
     * Set once a form has been shown.
     */
    private var loaded = false

    /**
     * Builds a six-column table: a header, one row per house, and a sum row. In the sum row the
     * label is built with 2 and is followed by four totals, five cells in all.
     */
    fun fillHouseTable(
        table: SmartTable<TextLabel>,
        it: List<PropertiesForm.House>,
        totalArea: String?,
        totalCertificatedArea: String?,
        totalModifiedArea: String?,
        totalAdditionalArea: String?
    ) {
        val categories = arrayListOf(
            arrayOf(
                getString(R.string.property_info_column_house_code).toTextItem(),
                getString(R.string.property_info_column_house_type).toTextItem(),
                getString(R.string.property_info_column_house_area).toTextItem(),
                getString(R.string.property_info_column_house_certificated_area).toTextItem(),
                getString(R.string.property_info_column_house_modified_area).toTextItem(),
                getString(R.string.property_info_column_house_additional_area).toTextItem()
            )
        ).apply {
            // Code and type go through toCell and can become EMPTY_TEXT. The four area fields call
            // toTextItem directly.
            it.forEach {
                add(
                    arrayOf(
                        it.code.toCell(),
                        it.type.toCell(),
                        it.area.toTextItem(),
                        it.certificatedArea.toTextItem(),
                        it.modifiedArea.toTextItem(),
                        it.additionalArea.toTextItem()
                    )
                )
            }

            // Appended after all house rows, so the totals always sit at the bottom.
            add(arrayOf(
                    getString(R.string.property_info_column_house_sum).toTextItem(2),
                    totalArea.toCell(),
                    totalCertificatedArea.toCell(),
                    totalModifiedArea.toCell(),
                    totalAdditionalArea.toCell()))
        }.toTypedArray()
        val tableData = FormTableData.create(
            table,
            "",
            12,
            categories
        ).apply {
            setFormat { it?.text ?: "" }
        }
        // The new table data is set on every load, so it replaces whatever an earlier load showed.
        table.setTableData(tableData)
    }

    /**
     * Returns null without caching when the fragment has no view. A lookup that finds nothing
     * stores null, which the next call treats as a cache miss and searches again.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = this.view ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onValueChanged(key: Int, size: Number) {
        // The value is truncated to an int, so 12.7 becomes 12.
        val intValue = size.toInt()
        when (key) {
            // 4: the bottom padding of the page
            4 -> {
                // Stored first so that the next load applies the same padding at the point where
                // it reads args.
                args.putInt("KEY_RESIZABLE_PADDING_BOTTOM", intValue)
                // Applied immediately as well, when the padding view exists in the current view.
                // Keys other than 4 are ignored.
                findViewCached(R.id.padding_bottom)?.let {
                    it.layoutParams = it.layoutParams.apply {
                        height = intValue
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.page_property_info

    companion object {
        const val NO_INDEX = 0
    }
}
