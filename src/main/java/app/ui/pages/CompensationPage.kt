/*
 * Shows one order's compensation or assessment form as a fragment with two tabs, each tab a group
 * of layouts and tables. onResume starts reloadTask, which fetches the assessment for orderId on
 * an IO thread and passes the result to show on the main thread. show fills the header, the totals
 * and the deduction, land, house, addition and subsidy sections, and hides sections whose data is
 * null or empty. Every table is built the same way: a header row of labels, data rows of TextLabel
 * cells made with toCell or buildTextItem, then FormTableData.create and an assignment to
 * tableData. The bottom padding height is kept in the fragment arguments, so onValueChanged and
 * show apply the same value whichever of them runs last.
 */
package app.ui.pages

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chart.text.TextLabel
import app.common.Box
import app.common.CommonUtils
import app.common.NetworkTask
import app.network.ErrorHandler
import app.network.api.OrderApi
import n.a.a.a.a.search.BaseSearchFragment
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.table.FormTableData
import com.google.android.material.tabs.TabLayout
import net.privilia.zhpg.df.R
import net.privilia.zhpg.entity.typg.CompensationForm
import net.privilia.zhpg.entity.typg.CompensationForm.Subsidy
import net.privilia.zhpg.utils.rx.DisposableManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CompensationPage : BaseSearchFragment() {

    /**
     * Created on first use inside reloadTask and bound to the fragment lifecycle. Each request's
     * single result or error goes to an observer that this manager creates.
     */
    private val disposableManager by lazy { DisposableManager(lifecycle) }

    /**
     * Set once a form has been drawn.
     */
    private var loaded = false

    /**
     * Loads the form for orderId and draws it. The executed flag is cleared on both exit paths:
     * the early return when no order id is set, and the doFinally that runs after success or
     * failure. notifyHostRefresh runs before the request and notifyHostStart after it ends, so
     * every request that starts is bracketed by both calls.
     */
    private val reloadTask = object : NetworkTask() {
        override fun doExecute() {
            val orderId = this@CompensationPage.orderId
            // Without an order id nothing is fetched and the host gets no notification.
            if (orderId == null) {
                executed = false
                return
            }
            notifyHostRefresh()

            val api = OrderApi.getOrderService()
            // The API result is wrapped in a Box, and a Box whose data is null ends the request
            // with nothing drawn and no error. Network work runs on the IO scheduler, and the
            // callbacks run on the main thread, which show needs because it changes views.
            CommonUtils.mapResult(api.getAssessment(orderId), { Box(it) }, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    notifyHostStart()
                    executed = false
                }
                .subscribe(
                    disposableManager.createSingleObserver(
                        { box ->
                            box.data?.let { form ->
                                if (show(form)) {
                                    // show returns false when the view is gone, for example when
                                    // the response arrives after the view was destroyed, and
                                    // loaded then stays as it was.
                                    loaded = true
                                }
                            }
                        },
                        { e -> ErrorHandler.handleNetworkError(e) }
                    )
                )
        }
    }

    /**
     * Looks views up under requireView, so it throws IllegalStateException when called while the
     * fragment has no view. show checks view for null before it uses this.
     */
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Every key other than 4 is ignored. The number is truncated to an Int, so 24.9 becomes a
     * height of 24 pixels.
     */
    override fun onValueChanged(key: Int, newValue: Number) {
        val value = newValue.toInt()
        when (key) {
            // key 4 carries the resizable bottom padding
            4 -> {
                // Stored in the arguments so that every later show, including one after a reload,
                // applies the same height.
                obtainArguments().putInt("KEY_RESIZABLE_PADDING_BOTTOM", value)
                // Before the view exists or after it is destroyed, only the stored value changes.
                view?.findViewById<View>(R.id.padding_bottom)?.run {
                    layoutParams = layoutParams.apply { this.height = value }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.page_compensation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each of the ten tables is configured once here, before any data is set on it.
        listOf(
            R.id.settlement_deduction_table,
            R.id.management_deduction_table,
            R.id.land_table,
            R.id.assessed_house_table,
            R.id.collective_house_table,
            R.id.commercial_house_table,
            R.id.addition_table,
            R.id.water_electricity_table,
            R.id.other_subsidy_award_table,
            R.id.suspension_detail_table
        ).forEach { id ->
            configureTable(requireView().findViewById(id))
        }
        // tab tags: 0 = assessment, 1 = subsidy award
        requireView().findViewById<TabLayout>(R.id.tabs).let {
            it.addTab(
                it.newTab()
                    .setText(getString(R.string.compensation_tab_assessment))
                    .setTag(0)
            )
        }
        requireView().findViewById<TabLayout>(R.id.tabs).let {
            it.addTab(
                it.newTab()
                    .setText(getString(R.string.compensation_tab_subsidy_award))
                    .setTag(1)
            )
        }
        // The tags set above are read back as Int by TabTypeSelectListener to choose which layout
        // to show.
        requireView().findViewById<TabLayout>(R.id.tabs).let {
            it.addOnTabSelectedListener(TabTypeSelectListener(this))
        }

        // The listener is added after both tabs, so the automatic selection of the first tab added
        // never reaches it. Calling showTab(0) sets the starting layouts directly.
        showTab(0)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the page refreshes the form. The task returns
        // early when orderId is null.
        reloadTask.execute()
    }

    /**
     * Fills every section from the form and returns true, or returns false without changing
     * anything when the fragment has no view. Type 1 skips configureDeduction and
     * configurePayment, so those layouts keep whatever visibility they already had. Type 2, which
     * is also the default when KEY_TYPE is absent, fills both.
     */
    private fun show(form: CompensationForm): Boolean {
        val view = view ?: return false
        // form type: 1 = assessment form, 2 = compensation form (default)
        val type = obtainArguments().getInt("KEY_TYPE", 2)
        findViewById<TextView>(R.id.form_title).text = getString(
            when (type) {
                1 -> R.string.form_assessment
                else -> R.string.form_compensation
            }
        )

        configureHead(form)

        // A null total hides the whole compensation layout. Otherwise configureTotalCompensation
        // fills the layout and makes it visible.
        if (form.totalCompensation == null) {
            findViewById<LinearLayout>(R.id.compensation_layout).visibility = View.GONE
        } else {
            configureTotalCompensation(form)
        }
        if (type == 2) {
            configureDeduction(form)
            configurePayment(form)
        }
        CommonUtils.updateText(
            findViewById<TextView>(R.id.total_assessment),
            form.assessedTotalPrice
        ) { form.assessedTotalPrice }
        // The land, house and addition sections each decide their own visibility from their own
        // data.
        configureLand(form)
        configureAssessedHouse(form)
        configureCollectiveHouse(form)
        configureCommercialHouse(form)
        configureAddition(form)
        CommonUtils.updateText(
            findViewById<TextView>(R.id.total_subsidy_award),
            form.subsidiesTotalPrice
        ) { form.subsidiesTotalPrice }

        // A null list hides the water and electricity section. An empty list still shows the
        // section, with only the four-column header row.
        val waterElectricitySubsidies = form.waterElectricitySubsidies
        val waterElectricityLayout = findViewById<LinearLayout>(R.id.water_electricity_layout)
        if (waterElectricitySubsidies == null) {
            waterElectricityLayout.visibility = View.GONE
        } else {
            waterElectricityLayout.visibility = View.VISIBLE
            CommonUtils.updateText(
                findViewById<TextView>(R.id.water_electricity_total_price),
                form.waterElectricityTotalPrice
            ) { form.waterElectricityTotalPrice }
            findViewById<SmartTable<TextLabel>>(R.id.water_electricity_table).also {
                val items = arrayListOf(
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_column_subsidy_subitem)),
                        buildTextItem(getString(R.string.compensation_column_subsidy_base)),
                        buildTextItem(getString(R.string.compensation_column_subsidy_unit_price)),
                        buildTextItem(getString(R.string.compensation_column_subsidy_price)),
                    )
                )

                // One row per subsidy, in the order content, base, unit price, price. Null fields
                // become EMPTY_TEXT through toCell.
                waterElectricitySubsidies.forEach { subsidy ->
                    items.add(
                        arrayOf(
                            subsidy.content.toCell(),
                            subsidy.value.toCell(),
                            subsidy.unitPrice.toCell(),
                            subsidy.price.toCell()
                        )
                    )
                }
                // The formatter set below turns a null cell into an empty string. The same
                // formatter is used for every table on this page.
                FormTableData.create(
                    it,
                    "",
                    CELL_SIZE_WATER_ELECTRICITY,
                    items.toTypedArray()
                ).also { data ->
                    data.setFormat { cell -> cell?.text ?: "" }
                    it.tableData = data
                }
            }
        }

        // Turns the form's fixed subsidy fields into groups for the other subsidy table: one
        // relocation, one temporary, two signing, three modified storefront and one suspension
        // entry. That gives eight data rows below the header. The first signing unit price gets a
        // percent sign appended, so 5 shows as 5%, while a null stays null and becomes an empty
        // cell. The suspension entry carries only a name and the total, with blank base and unit
        // price.
        fillSubsidyTable(
            relocate = arrayOf(
                Subsidy(
                    form.relocationSubsidyName,
                    form.relocationSubsidyValue,
                    form.relocationSubsidyUnitPrice,
                    form.relocationSubsidyPrice
                )
            ),
            temporary = arrayOf(
                Subsidy(
                    form.temporarySubsidyName,
                    form.temporarySubsidyValue,
                    form.temporarySubsidyUnitPrice,
                    form.temporarySubsidyPrice
                )
            ),
            signed = arrayOf(
                Subsidy(
                    form.signed1SubsidyName,
                    form.signed1SubsidyValue,
                    form.signed1SubsidyUnitPrice?.let { "$it%" },
                    form.signed1SubsidyPrice
                ), Subsidy(
                    form.signed2SubsidyName,
                    form.signed2SubsidyValue,
                    form.signed2SubsidyUnitPrice,
                    form.signed2SubsidyPrice
                )
            ),
            modified = arrayOf(
                Subsidy(
                    form.modified1StorefrontSubsidyName,
                    form.modified1StorefrontSubsidyValue,
                    form.modified1StorefrontSubsidyUnitPrice,
                    form.modified1StorefrontSubsidyPrice
                ), Subsidy(
                    form.modified2StorefrontSubsidyName,
                    form.modified2StorefrontSubsidyValue,
                    form.modified2StorefrontSubsidyUnitPrice,
                    form.modified2StorefrontSubsidyPrice
                ), Subsidy(
                    form.modified3StorefrontSubsidyName,
                    form.modified3StorefrontSubsidyValue,
                    form.modified3StorefrontSubsidyUnitPrice,
                    form.modified3StorefrontSubsidyPrice
                )
            ),
            suspension = arrayOf(
                Subsidy(
                    form.suspensionSubsidyName,
                    "",
                    "",
                    form.suspensionTotalSubsidy
                )
            )
        )

        // Five fixed suspension rows of name, area, base, month and subsidy. All five are drawn
        // even when their fields are null, as rows of empty cells.
        val suspensions = arrayOf(
            arrayOf(
                form.suspensionName1,
                form.suspensionArea1,
                form.suspensionBase1,
                form.suspensionMonth1,
                form.suspensionSubsidy1
            ), arrayOf(
                form.suspensionName2,
                form.suspensionArea2,
                form.suspensionBase2,
                form.suspensionMonth2,
                form.suspensionSubsidy2
            ), arrayOf(
                form.suspensionName3,
                form.suspensionArea3,
                form.suspensionBase3,
                form.suspensionMonth3,
                form.suspensionSubsidy3
            ), arrayOf(
                form.suspensionName4,
                form.suspensionArea4,
                form.suspensionBase4,
                form.suspensionMonth4,
                form.suspensionSubsidy4
            ), arrayOf(
                form.suspensionName5,
                form.suspensionArea5,
                form.suspensionBase5,
                form.suspensionMonth5,
                form.suspensionSubsidy5
            )
        )
        val suspensionTotal = form.suspensionTotalSubsidy
        findViewById<SmartTable<TextLabel>>(R.id.suspension_detail_table).also {
            val items = arrayListOf(
                arrayOf(
                    buildTextItem(getString(R.string.compensation_column_other_subsidy_award_suspension_detail_name)),
                    buildTextItem(getString(R.string.compensation_column_other_subsidy_award_suspension_detail_area)),
                    buildTextItem(getString(R.string.compensation_column_other_subsidy_award_suspension_detail_base)),
                    buildTextItem(getString(R.string.compensation_column_other_subsidy_award_suspension_detail_month)),
                    buildTextItem(getString(R.string.compensation_column_other_subsidy_award_suspension_detail_subsidy)),
                )
            )
            suspensions.forEach { row ->
                items.add(
                    arrayOf(
                        row[0].toCell(),
                        row[1].toCell(),
                        row[2].toCell(),
                        row[3].toCell(),
                        row[4].toCell()
                    )
                )
            }
            // Closing total row: a label, a blank cell built with the extra argument 3, and the
            // suspension total. It has three cells, while the header has five columns.
            items.add(
                arrayOf(
                    buildTextItem(getString(R.string.compensation_other_subsidy_award_suspension_detail_total_base)),
                    buildTextItem("", 3),
                    suspensionTotal.toCell()
                )
            )
            FormTableData.create(
                it,
                "",
                CELL_SIZE_SUSPENSION_DETAIL,
                items.toTypedArray()
            ).also { data ->
                data.setFormat { cell ->
                    cell?.text ?: ""
                }
                it.tableData = data
            }
        }

        // The other subsidy section is made visible on every draw, unlike the sections above,
        // which depend on their data.
        findViewById<LinearLayout>(R.id.other_subsidy_award_layout).visibility =
            View.VISIBLE

        // Applies the height stored by onValueChanged, or 0 if none was stored, so a value
        // received before this view existed still takes effect.
        val paddingBottom = obtainArguments().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0)
        view.findViewById<View>(R.id.padding_bottom)?.run {
            layoutParams = layoutParams.apply {
                this.height = paddingBottom
            }
        }
        // The root view is made visible only after every section has been filled.
        view.visibility = View.VISIBLE
        return true
    }

    /**
     * The header is shown only if an updateText call ran its lambda for owner or address. Those
     * lambdas are the only place where hasHeadContent becomes true.
     */
    private fun configureHead(form: CompensationForm) {
        var hasHeadContent = false
        CommonUtils.updateText(findViewById<TextView>(R.id.owner), form.owner) {
            hasHeadContent = true
            form.owner
        }
        CommonUtils.updateText(findViewById<TextView>(R.id.address), form.address) {
            hasHeadContent = true
            form.address
        }
        findViewById<LinearLayout>(R.id.head_layout).visibility =
            if (hasHeadContent) View.VISIBLE else View.GONE
    }

    /**
     * Fills both labels from HTML string resources and the totals from the form. The rounded row
     * is hidden when roundTotalCompensation is null, but the converted rounded total goes to
     * updateText either way. show calls this only when totalCompensation is non-null.
     */
    private fun configureTotalCompensation(form: CompensationForm) {
        findViewById<TextView>(R.id.total_compensation_label).text =
            CommonUtils.getHtmlString(this, R.string.compensation_total_compensation_label)
        findViewById<TextView>(R.id.total_compensation).text = form.totalCompensation

        findViewById<LinearLayout>(R.id.total_compensation_layout).visibility = View.VISIBLE

        if (form.roundTotalCompensation == null) {
            findViewById<LinearLayout>(R.id.round_total_compensation_layout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.round_total_compensation_label).let {
                it.text = CommonUtils.getHtmlString(this, R.string.compensation_round_total_compensation_label)
            }
            findViewById<TextView>(R.id.round_total_compensation).text =
                form.roundTotalCompensation
            findViewById<LinearLayout>(R.id.round_total_compensation_layout).visibility =
                View.VISIBLE
        }

        CommonUtils.updateText(
            findViewById<TextView>(R.id.round_converted_total_compensation),
            form.roundConvertedTotalCompensation
        ) { form.roundConvertedTotalCompensation }

        findViewById<LinearLayout>(R.id.compensation_layout).visibility = View.VISIBLE
    }

    /**
     * When deductionTotalPrice is null, this hides the section and returns, leaving both tables
     * untouched. Otherwise it fills a three-column settlement table and a management fee table.
     */
    private fun configureDeduction(form: CompensationForm) {
        val deductionTotalPrice = form.deductionTotalPrice
        if (deductionTotalPrice == null) {
            findViewById<LinearLayout>(R.id.deduction_layout).visibility = View.GONE
            return
        }

        findViewById<LinearLayout>(R.id.deduction_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.deduction_total_price).text = CommonUtils.getHtmlString(
            this,
            R.string.compensation_total_deduction,
            deductionTotalPrice,
        )
        val houseArea = form.resettlementHouseArea
        val housePrice = form.resettlementHousePrice
        val storefrontArea = form.resettlementStorefrontArea
        val storefrontPrice = form.resettlementStorefrontPrice
        val totalPrice = form.resettlementTotalPrice
        // Settlement table layout: an empty corner cell above the row labels, house and storefront
        // rows of area and price, and a total row. The total row's label spans two columns, so
        // that row has two cells across three columns.
        findViewById<SmartTable<TextLabel>>(R.id.settlement_deduction_table).let {
            FormTableData.create(
                it,
                "",
                CELL_SIZE_SETTLEMENT_DEDUCTION,
                arrayOf(
                    arrayOf(
                        EMPTY_TEXT,
                        buildTextItem(getString(R.string.compensation_deduction_column_area)),
                        buildTextItem(getString(R.string.compensation_deduction_column_price))
                    ),
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_settlement_house)),
                        houseArea.toCell(),
                        housePrice.toCell()
                    ),
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_settlement_storefront)),
                        storefrontArea.toCell(),
                        storefrontPrice.toCell()
                    ),
                    arrayOf(
                        buildTextItem(
                            getString(R.string.compensation_deduction_total_price),
                            colSpan = 2
                        ),
                        totalPrice.toCell()
                    )
                )
            ).also { data ->
                data.setFormat { cell -> cell?.text ?: "" }
                it.tableData = data
            }
        }
        // The management fee rate fills the label's format argument and also appears as the middle
        // cell of the table below.
        findViewById<TextView>(R.id.management_fee_label).also {
            it.text = getString(
                R.string.compensation_label_management_fee,
                form.managementFeeRate
            )
        }
        // One header row and one data row, holding the land base, the rate and the fee.
        val landBase = form.managementFeeBase
        val managementFeeRate = form.managementFeeRate
        val managementFee = form.managementFee
        findViewById<SmartTable<TextLabel>>(R.id.management_deduction_table).let {
            FormTableData.create(
                it,
                "",
                CELL_SIZE_MANAGEMENT_DEDUCTION,
                arrayOf(
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_deduction_column_land_total_assessed_price)),
                        buildTextItem(getString(R.string.compensation_deduction_column_management_fee_rate)),
                        buildTextItem(getString(R.string.compensation_deduction_column_management_fee))
                    ),
                    arrayOf(
                        landBase.toCell(),
                        managementFeeRate.toCell(),
                        managementFee.toCell()
                    )
                )
            ).also { data ->
                data.setFormat { cell -> cell?.text ?: "" }
                it.tableData = data
            }
        }
    }

    /**
     * A null total payment hides the section. Otherwise the text is set as received.
     */
    private fun configurePayment(form: CompensationForm) {
        val totalPayment = form.totalPayment
        if (totalPayment == null) {
            findViewById<LinearLayout>(R.id.payment_layout).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.payment_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.payment).text = totalPayment
    }

    /**
     * Hidden when landType is null or empty. The other land fields are not checked, and any null
     * ones show as empty cells.
     */
    private fun configureLand(form: CompensationForm) {
        if (form.landType.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.land_layout).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.land_layout).visibility = View.VISIBLE
        CommonUtils.updateText(
            findViewById<TextView>(R.id.land_total_area),
            form.landTotalArea
        ) { form.landTotalArea }
        CommonUtils.updateText(
            findViewById<TextView>(R.id.land_total_price),
            form.landTotalPrice
        ) { form.landTotalPrice }

        val landType = form.landType
        val landCompensationArea1 = form.landCompensationArea1
        val landCompensationUnitPrice1 = form.landCompensationUnitPrice1
        val landCompensationPrice1 = form.landCompensationPrice1
        val landCompensationArea2 = form.landCompensationArea2
        val landCompensationUnitPrice2 = form.landCompensationUnitPrice2
        val landCompensationPrice2 = form.landCompensationPrice2
        val landCompensationArea3 = form.landCompensationArea3
        val landCompensationUnitPrice3 = form.landCompensationUnitPrice3
        val landCompensationPrice3 = form.landCompensationPrice3
        val landCompensationArea4 = form.landCompensationArea4
        val landCompensationUnitPrice4 = form.landCompensationUnitPrice4
        val landCompensationPrice4 = form.landCompensationPrice4
        findViewById<SmartTable<TextLabel>>(R.id.land_table).let {
            // The usage header spans two columns, so the table has five columns: land type,
            // sub-item, area, assessed unit price and assessed price.
            val header = arrayOf(
                buildTextItem(getString(R.string.compensation_column_land_usage), colSpan = 2),
                buildTextItem(getString(R.string.compensation_column_land_area)),
                buildTextItem(getString(R.string.compensation_column_land_assessed_unit_price)),
                buildTextItem(getString(R.string.compensation_column_land_assessed_price))
            )
            // dwelling land has an extra public land compensation row
            val publicLandExists =
                landType != null && getString(R.string.compensation_land_used_for_dwelling) == landType
            // The dwelling check compares against the string resource text, so it needs the form's
            // land type to equal that localized string exactly. The land type cell spans the rows
            // below it: 3 rows for dwelling land (leased, transferred, public land compensation),
            // otherwise 2. Those rows have four cells because the span fills their first column.
            // Without dwelling land, the third area, unit price and price are not shown.
            FormTableData.create(
                it,
                "",
                CELL_SIZE_LAND,
                mutableListOf<Array<TextLabel>>().run {
                    add(header)
                    add(
                        arrayOf(
                            buildTextItem(
                                landType ?: "",
                                rowSpan = if (publicLandExists) 3 else 2
                            ),
                            buildTextItem(getString(R.string.compensation_land_compensation_leased_land)),
                            landCompensationArea1.toCell(),
                            landCompensationUnitPrice1.toCell(),
                            landCompensationPrice1.toCell()
                        )
                    )
                    add(
                        arrayOf(
                            buildTextItem(getString(R.string.compensation_land_compensation_transferred_land)),
                            landCompensationArea2.toCell(),
                            landCompensationUnitPrice2.toCell(),
                            landCompensationPrice2.toCell()
                        )
                    )
                    if (publicLandExists) {
                        add(
                            arrayOf(
                                buildTextItem(getString(R.string.compensation_land_compensation_public_land)),
                                landCompensationArea3.toCell(),
                                landCompensationUnitPrice3.toCell(),
                                landCompensationPrice3.toCell()
                            )
                        )
                    }
                    // The closing public land row spans the first two columns, giving four cells
                    // for five columns.
                    add(
                        arrayOf(
                            buildTextItem(getString(R.string.compensation_land_public_land), colSpan = 2),
                            landCompensationArea4.toCell(),
                            landCompensationUnitPrice4.toCell(),
                            landCompensationPrice4.toCell()
                        )
                    )
                    toTypedArray()
                }
            ).also { data ->
                data.setFormat { cell -> cell?.text ?: "" }
                it.tableData = data
            }
        }
    }

    /**
     * Hides the section for a null or empty house list. Otherwise it fills the section's totals
     * and builds its table through fillHouseTable.
     */
    private fun configureAssessedHouse(form: CompensationForm) {
        val houses = form.assessedHouses
        if (houses.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.assessed_house_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.assessed_house_layout).visibility = View.VISIBLE
            CommonUtils.updateText(
                findViewById<TextView>(R.id.assessed_house_total_area),
                form.assessedHousesTotalArea
            ) { form.assessedHousesTotalArea }
            CommonUtils.updateText(
                findViewById<TextView>(R.id.assessed_house_total_price),
                form.assessedHousesTotalPrice
            ) { form.assessedHousesTotalPrice }
            fillHouseTable(findViewById(R.id.assessed_house_table), houses)
        }
    }

    /**
     * Same steps as configureAssessedHouse, applied to collectiveHouses with its own layout,
     * totals and table.
     */
    private fun configureCollectiveHouse(form: CompensationForm) {
        val houses = form.collectiveHouses
        if (houses.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.collective_house_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.collective_house_layout).visibility = View.VISIBLE
            CommonUtils.updateText(
                findViewById<TextView>(R.id.collective_house_total_area),
                form.collectiveHousesTotalArea
            ) { form.collectiveHousesTotalArea }
            CommonUtils.updateText(
                findViewById<TextView>(R.id.collective_house_total_price),
                form.collectiveHousesTotalPrice
            ) { form.collectiveHousesTotalPrice }
            fillHouseTable(findViewById(R.id.collective_house_table), houses)
        }
    }

    /**
     * Same steps as configureAssessedHouse, applied to commercialHouses with its own layout,
     * totals and table.
     */
    private fun configureCommercialHouse(form: CompensationForm) {
        val houses = form.commercialHouses
        if (houses.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.commercial_house_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.commercial_house_layout).visibility = View.VISIBLE
            CommonUtils.updateText(
                findViewById<TextView>(R.id.commercial_house_total_area),
                form.commercialHousesTotalArea
            ) { form.commercialHousesTotalArea }
            CommonUtils.updateText(
                findViewById<TextView>(R.id.commercial_house_total_price),
                form.commercialHousesTotalPrice
            ) { form.commercialHousesTotalPrice }
            fillHouseTable(findViewById(R.id.commercial_house_table), houses)
        }
    }

    /**
     * Builds a seven-column table with two rows per house, so n houses give 2n + 1 rows including
     * the header; for example, 3 houses give 7. The callers in this class hide the section instead
     * of calling this with an empty list.
     */
    fun fillHouseTable(
        table: SmartTable<TextLabel>,
        houses: List<CompensationForm.AssessedHouse>
    ) {
        table.let {
            val items = arrayListOf(
                arrayOf(
                    buildTextItem(getString(R.string.compensation_column_house_code)),
                    buildTextItem(getString(R.string.compensation_column_house_structure)),
                    buildTextItem(getString(R.string.compensation_column_house_area)),
                    buildTextItem(getString(R.string.compensation_column_house_unit_price)),
                    buildTextItem(getString(R.string.compensation_column_house_newness_rate)),
                    buildTextItem(getString(R.string.compensation_column_house_assessed_unit_price)),
                    buildTextItem(getString(R.string.compensation_column_house_assessed_price)),
                )
            )

            houses.forEach { house ->
                // code and area span the house row and its decoration row
                items.add(
                    arrayOf(
                        buildTextItem(house.code ?: "", rowSpan = 2),
                        house.type.toCell(),
                        buildTextItem(house.area ?: "", rowSpan = 2),
                        house.houseUnitPrice.toCell(),
                        house.houseNewnessRate.toCell(),
                        house.houseAssessedUnitPrice.toCell(),
                        house.houseAssessedPrice.toCell()
                    )
                )
                // The decoration row has five cells because code and area are covered by the spans
                // above. The decoration label sits under structure, two empty cells sit under unit
                // price and newness rate, and the decoration assessed unit price and price come
                // last.
                items.add(
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_house_decoration)),
                        EMPTY_TEXT,
                        EMPTY_TEXT,
                        house.decorationAssessedUnitPrice.toCell(),
                        house.decorationAssessedPrice.toCell()
                    )
                )
            }
            FormTableData.create(
                it,
                "",
                CELL_SIZE_ASSESSED_HOUSE,
                items.toTypedArray()
            ).also { data ->
                data.setFormat { cell ->
                    cell?.text ?: ""
                }
                it.tableData = data
            }
        }
    }

    /**
     * Hidden for a null or empty list. Otherwise it fills the total and builds a five-column table
     * with one row per addition: name, unit, value, unit price, price.
     */
    private fun configureAddition(form: CompensationForm) {
        val additions = form.additions
        if (additions.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.addition_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.addition_layout).visibility = View.VISIBLE
            CommonUtils.updateText(
                findViewById<TextView>(R.id.addition_total_price),
                form.additionsTotalPrice
            ) { form.additionsTotalPrice }
            findViewById<SmartTable<TextLabel>>(R.id.addition_table).also { table ->
                val items = arrayListOf(
                    arrayOf(
                        buildTextItem(getString(R.string.compensation_column_addition_name)),
                        buildTextItem(getString(R.string.compensation_column_addition_unit)),
                        buildTextItem(getString(R.string.compensation_column_addition_value)),
                        buildTextItem(getString(R.string.compensation_column_addition_unit_price)),
                        buildTextItem(getString(R.string.compensation_column_addition_price))
                    )
                )
                additions.forEach {
                    items.add(
                        arrayOf(
                            it.name.toCell(),
                            it.unit.toCell(),
                            it.value.toCell(),
                            it.unitPrice.toCell(),
                            it.price.toCell()
                        )
                    )
                }
                FormTableData.create(
                    table,
                    "",
                    CELL_SIZE_ADDITION,
                    items.toTypedArray()
                ).also { data ->
                    data.setFormat { cell -> cell?.text ?: "" }
                    table.tableData = data
                }
            }
        }
    }

    /**
     * Builds the five-column other subsidy table and appends the groups in a fixed order:
     * relocation, temporary, signing, modified storefront, suspension. An empty group array adds
     * no rows.
     */
    fun fillSubsidyTable(
        relocate: Array<Subsidy>,
        temporary: Array<Subsidy>,
        signed: Array<Subsidy>,
        modified: Array<Subsidy>,
        suspension: Array<Subsidy>
    ) {
        findViewById<SmartTable<TextLabel>>(R.id.other_subsidy_award_table).also {
            val items = arrayListOf(
                arrayOf(
                    buildTextItem(getString(R.string.compensation_column_subsidy_type)),
                    buildTextItem(getString(R.string.compensation_column_subsidy_subitem)),
                    buildTextItem(getString(R.string.compensation_column_subsidy_base)),
                    buildTextItem(getString(R.string.compensation_column_subsidy_unit_price)),
                    buildTextItem(getString(R.string.compensation_column_subsidy_price)),
                )
            )

            addSubsidyRows(items, relocate, getString(R.string.compensation_other_subsidy_award_relocation))
            addSubsidyRows(items, temporary, getString(R.string.compensation_other_subsidy_award_temporary))
            addSubsidyRows(items, signed, getString(R.string.compensation_other_subsidy_award_signed))
            addSubsidyRows(items, modified, getString(R.string.compensation_other_subsidy_award_modified_storefront))
            addSubsidyRows(items, suspension, getString(R.string.compensation_other_subsidy_award_suspension))

            FormTableData.create(
                it,
                "",
                CELL_SIZE_SUBSIDY,
                items.toTypedArray()
            ).also { data ->
                data.setFormat { cell ->
                    cell?.text ?: ""
                }
                it.tableData = data
            }
        }
    }

    /**
     * Appends one group. The first row has five cells, with the type label spanning rowSize rows.
     * Each later row has four cells because the span covers its first column. For the signing
     * group of two, the type cell spans 2 rows and the second row has four cells.
     */
    private fun addSubsidyRows(
        items: MutableList<Array<TextLabel>>,
        subsidies: Array<Subsidy>,
        type: String
    ) {
        val rowSize = subsidies.size
        if (rowSize > 0) {
            val subsidy = subsidies[INITIAL_INDEX]
            // the type cell spans all rows of its group
            items.add(
                arrayOf(
                    buildTextItem(type, rowSpan = rowSize),
                    subsidy.content.toCell(),
                    subsidy.value.toCell(),
                    subsidy.unitPrice.toCell(),
                    subsidy.price.toCell()
                )
            )
            for (i in 1 until rowSize) {
                subsidies[i].run {
                    items.add(
                        arrayOf(
                            content.toCell(),
                            value.toCell(),
                            unitPrice.toCell(),
                            price.toCell(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Null maps to EMPTY_TEXT, and any other string, empty included, goes through buildTextItem.
     * As a member extension it can only be called where a CompensationPage is the dispatch
     * receiver, for example inside this class.
     */
    fun String?.toCell(): TextLabel = if (this == null) EMPTY_TEXT else buildTextItem(this)

    /**
     * Index 0 shows the collection layout and hides the subsidy award layout, and 1 does the
     * reverse. Any other index leaves both as they are.
     */
    fun showTab(index: Int) {
        when (index) {
            0 -> {
                findViewById<LinearLayout>(R.id.collection_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.subsidy_award_layout).visibility = View.GONE
            }
            1 -> {
                findViewById<LinearLayout>(R.id.collection_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.subsidy_award_layout).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Forwards each selection to showTab using the Int tag set when the tab was added; a tab
     * without an Int tag would throw ClassCastException here. Reselection and unselection need no
     * work because the visible layout already matches the tab.
     */
    private class TabTypeSelectListener(private val delegate: CompensationPage) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = delegate.showTab(tab.tag as Int)

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Each cell size value is passed as the third argument of FormTableData.create for the table
     * its name refers to.
     */
    companion object {

        private const val CELL_SIZE_SETTLEMENT_DEDUCTION = 6

        private const val CELL_SIZE_MANAGEMENT_DEDUCTION = 6

        private const val CELL_SIZE_LAND = 10

        private const val CELL_SIZE_ASSESSED_HOUSE = 14

        private const val CELL_SIZE_ADDITION = 10

        private const val CELL_SIZE_SUBSIDY = 10

        private const val CELL_SIZE_WATER_ELECTRICITY = 8

        private const val CELL_SIZE_SUSPENSION_DETAIL = 10

        /**
         * Index of the row in a subsidy group that carries the spanning type cell.
         */
        private const val INITIAL_INDEX = 0
    }
}
