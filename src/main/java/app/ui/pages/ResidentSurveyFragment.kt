/*
 * Loads one order's resident survey from the network each time the page resumes, and fills a page
 * of optional sections from it. The sections are a header with the work group and creation date,
 * householder details with a family-member table, a land and house certificate table, and the
 * settlement situation and advice texts. The inner loader makes the request on the IO scheduler
 * and does all view work on the main thread. Each section is shown only when its data is present,
 * and a local flag hides the whole root view when none is. A bottom padding height received
 * through onValueChanged is stored in args, so it is applied at once and again after every load.
 */
package app.ui.pages

import android.os.Bundle
import android.view.View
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import net.privilia.zhpg.df.R
import unnamed.ResidentHouseholderFormatter
import unnamed.ResidentSurveyFormatter
import net.privilia.zhpg.utils.rx.DisposableManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Page built on BaseSearchFragment. The layout comes from getLayoutId, and the content is driven
 * entirely by the inner loader's response.
 */
class ResidentSurveyFragment : BaseSearchFragment() {

    /**
     * Lazy because it needs the fragment's lifecycle object. The loader builds its single observer
     * through it.
     */
    private val disposableManager by lazy { DisposableManager(lifecycle) }

    /**
     * Lazy so getString is first called when a date is formatted, which happens inside the
     * response callback rather than at construction. Every use is in the main-thread callback, so
     * this one SimpleDateFormat instance is never shared across threads here.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(getString(R.string.resident_survey_date_format), Locale.CHINA)
    }

    /**
     * One loader instance lives as long as the fragment and is reused on every resume.
     */
    private val orderLoader = ResidentSurveyLoader()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the page reloads the survey
        // and rebuilds all sections.
        orderLoader.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both tables are prepared when the view is created, before any data arrives. The loader
        // later only replaces their tableData.
        setupTable(view.findViewById<SmartTable<TextLabel>>(R.id.families_table))
        setupTable(view.findViewById<SmartTable<TextLabel>>(R.id.property_table))
    }

    /**
     * Only the RESIZABLE_PADDING_BOTTOM tag is handled; any other tag is ignored.
     */
    override fun onValueChanged(tag: Int, size: Number) {
        when (tag) {
            RESIZABLE_PADDING_BOTTOM -> {
                val value = size.toInt()
                // The height is kept in args so the loader can apply it again after rebuilding the
                // page. For example, a size of 48.7 is stored and applied as 48.
                args.putInt("KEY_RESIZABLE_PADDING_BOTTOM", value)
                // The layout params are assigned back rather than only mutated, because setting
                // layoutParams on a View requests a new layout. If the view or padding view is
                // absent, the assignment is skipped through the safe calls.
                view?.findViewById<View>(R.id.padding_bottom)?.layoutParams =
                    view?.findViewById<View>(R.id.padding_bottom)?.layoutParams?.apply {
                        height = value
                    }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.page_resident_survey
    }

    /**
     * Turns a nullable date into a table cell using the given format. A null date gives
     * EMPTY_TEXT, so the cell in that column stays blank instead of failing.
     */
    private fun Date?.formatDate(format: DateFormat) =
        when (this) {
            null -> EMPTY_TEXT
            else -> buildTextItem(format.format(this))
        }

    /**
     * Same null rule for text: null becomes EMPTY_TEXT and any other string, including an empty
     * one, is wrapped by buildTextItem.
     */
    private fun String?.toTextCell(): TextLabel = this?.let { buildTextItem(it) } ?: EMPTY_TEXT

    /**
     * Network task that fetches the survey for the current orderId and applies the response to the
     * views.
     */
    private inner class ResidentSurveyLoader : NetworkTask() {
        override fun doExecute() {
            // Without an orderId no request is made, and executed is set back to false, the same
            // value doFinally sets after a request.
            val orderId = orderId ?: run {
                executed = false
                return
            }
            // Called before the request is built. The matching notifyHostStart runs in doFinally.
            notifyHostRefresh()
            // The service result is mapped into a Box through CommonUtils.mapResult. The callback
            // below reads it as orderForm.data, which may be null, in which case nothing on the
            // page changes.
            CommonUtils.mapResult(OrderApi.getOrderService().getResidentSurvey(orderId), { Box(it) }, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, after an error and on disposal. The host
                    // notification and the executed reset therefore happen on every exit path.
                    notifyHostStart()
                    executed = false
                }
                .subscribe(
                    disposableManager.createSingleObserver({ orderForm ->
                        orderForm.data?.also { data ->
                            val viewUpdated = view?.let { rootView ->
                                var processed = false
                                // Mutable holder shared by both header formatters. It starts as
                                // false, and the only code here that can change it is the two
                                // ResidentSurveyFormatter instances that hold it. Its final value
                                // decides the header visibility below.
                                val showPadding = Ref.BooleanRef()
                                // Formatter index 0 is used for the work group and index 1 for the
                                // creation date.
                                CommonUtils.updateText(
                                    rootView.findViewById<TextView>(R.id.work_group),
                                    data.workGroup,
                                    ResidentSurveyFormatter(
                                        0,
                                        showPadding,
                                        this@ResidentSurveyFragment,
                                        data
                                    )
                                )
                                // The creation date is formatted with dateFormat before it is
                                // passed on. A null date passes null to updateText.
                                CommonUtils.updateText(
                                    rootView.findViewById<TextView>(R.id.create_date),
                                    data.createDate?.let(dateFormat::format),
                                    ResidentSurveyFormatter(
                                        1,
                                        showPadding,
                                        this@ResidentSurveyFragment,
                                        data
                                    )
                                )
                                // Read only after both updateText calls, so it reflects whatever
                                // the two formatters did with the shared flag.
                                rootView.findViewById<View>(R.id.head_layout).visibility =
                                    if (showPadding.element) View.VISIBLE else View.GONE

                                // processed starts from the header result. Each later section that
                                // is shown sets it to true, and no section sets it back to false.
                                processed = showPadding.element
                                // The householder section and the family table depend on a
                                // householder being present. Without one, the run branch below
                                // hides both.
                                data.householder?.also { householder ->
                                    processed = true
                                    rootView.findViewById<View>(R.id.householder_layout).visibility =
                                        View.VISIBLE
                                    // The name is inserted into an HTML string resource and not
                                    // into a formatter, so a null name is passed straight to
                                    // getHtmlString.
                                    rootView.findViewById<TextView>(R.id.name).text =
                                        CommonUtils.getHtmlString(
                                            this@ResidentSurveyFragment,
                                            R.string.resident_survey_householder_name,
                                            householder.name
                                        )
                                    // The four householder fields use formatter indexes 0 to 3 in
                                    // a fixed order: population, phone, house number and address.
                                    CommonUtils.updateText(
                                        rootView.findViewById<TextView>(R.id.population),
                                        householder.population,
                                        ResidentHouseholderFormatter(
                                            0,
                                            this@ResidentSurveyFragment
                                        )
                                    )
                                    CommonUtils.updateText(
                                        rootView.findViewById<TextView>(R.id.phone_number),
                                        householder.phone,
                                        ResidentHouseholderFormatter(
                                            1,
                                            this@ResidentSurveyFragment
                                        )
                                    )
                                    CommonUtils.updateText(
                                        rootView.findViewById<TextView>(R.id.house_number),
                                        householder.houseNumber,
                                        ResidentHouseholderFormatter(
                                            2,
                                            this@ResidentSurveyFragment
                                        )
                                    )
                                    CommonUtils.updateText(
                                        rootView.findViewById<TextView>(R.id.address),
                                        householder.address,
                                        ResidentHouseholderFormatter(
                                            3,
                                            this@ResidentSurveyFragment
                                        )
                                    )

                                    // isNullOrEmpty treats an empty list the same as null, so no
                                    // table with only a header row is ever shown.
                                    val families = householder.families
                                    if (!families.isNullOrEmpty()) {
                                        rootView.findViewById<View>(R.id.families_layout).visibility =
                                            View.VISIBLE
                                        val familiesTable =
                                            rootView.findViewById<SmartTable<TextLabel>>(R.id.families_table)
                                        // The table's rows are a header row followed by one row
                                        // per member. For example, two members give three rows of
                                        // seven cells each. The header order must match the cell
                                        // order in the member rows.
                                        familiesTable.tableData =
                                            FormTableData.create(
                                                familiesTable,
                                                "",
                                                14,
                                                arrayOf(
                                                    ArrayList<TextLabel>().also { headers ->
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_name
                                                                )
                                                            )
                                                        )
                                                        // Each header cell is built the same way from its
                                                        // string resource. Their positions define the column
                                                        // order.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_relationship
                                                                )
                                                            )
                                                        )
                                                        // Third column. Member rows put age in this
                                                        // position.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_age
                                                                )
                                                            )
                                                        )
                                                        // Fourth column. Member rows put marriage in this
                                                        // position.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_marriage
                                                                )
                                                            )
                                                        )
                                                        // Fifth column. Member rows put sex in this
                                                        // position.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_sex
                                                                )
                                                            )
                                                        )
                                                        // Sixth column. Member rows put organization in this
                                                        // position.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_organization
                                                                )
                                                            )
                                                        )
                                                        // Seventh and last column. The member name goes
                                                        // through buildTextItem directly, while every other
                                                        // member field goes through toTextCell, so a null in
                                                        // those fields shows a blank cell.
                                                        headers.add(
                                                            buildTextItem(
                                                                getString(
                                                                    R.string.resident_survey_families_column_address
                                                                )
                                                            )
                                                        )
                                                    }.toTypedArray(),
                                                    *families.map { member ->
                                                        arrayOf(
                                                            buildTextItem(member.name),
                                                            member.relationship.toTextCell(),
                                                            member.age.toTextCell(),
                                                            member.marriage.toTextCell(),
                                                            member.sex.toTextCell(),
                                                            member.organization.toTextCell(),
                                                            member.address.toTextCell()
                                                        )
                                                    }.toTypedArray()
                                                )
                                            ).also { tableData ->
                                                tableData.setFormat(SubtitleKeyMapper.INSTANCE)
                                            }
                                    } else {
                                        rootView.findViewById<View>(R.id.families_layout).visibility =
                                            View.GONE //家庭成员为空则不显示
                                    }

                                } ?: run {
                                    // Reached when householder is null. processed is left
                                    // unchanged here.
                                    rootView.findViewById<View>(R.id.householder_layout).visibility =
                                        View.GONE
                                    rootView.findViewById<View>(R.id.families_layout).visibility =
                                        View.GONE //户主为空，必定无家庭成员
                                }

                                // A certificate counts as absent only when all three of its fields
                                // are empty. For example, a null number, a null time and an empty
                                // area give null. A null number and time with area "120" still
                                // give a CardInfo, whose row then has blank number and date cells.
                                val landNumber = data.landCardNumber
                                val landCreateTime = data.landCardCreatedTime
                                val landArea = data.landCertificatedArea
                                val landCard =
                                    if (landNumber.isNullOrEmpty() && landCreateTime == null && landArea.isNullOrEmpty()) null
                                    else CardInfo(landNumber, landCreateTime, landArea)

                                // House certificate data goes through the same all-empty test as
                                // the land data above.
                                val houseNumber = data.houseCardNumber
                                val houseCreateTime = data.houseCardCreatedTime
                                val houseArea = data.houseCertificatedArea
                                val houseCard =
                                    if (houseNumber.isNullOrEmpty() && houseCreateTime == null && houseArea.isNullOrEmpty()) null
                                    else CardInfo(houseNumber, houseCreateTime, houseArea)

                                // The property section is hidden only when both certificates are
                                // absent.
                                if (landCard == null && houseCard == null) {
                                    rootView.findViewById<View>(R.id.property_layout).visibility =
                                        View.GONE
                                } else {
                                    processed = true
                                    rootView.findViewById<View>(R.id.property_layout).visibility =
                                        View.VISIBLE
                                    val propertyTable =
                                        rootView.findViewById<SmartTable<TextLabel>>(R.id.property_table)
                                    // The list starts with a header row of four column titles. It
                                    // then gets at most two data rows, land first and then house.
                                    val list = arrayListOf(
                                        arrayOf(
                                            buildTextItem(
                                                getString(
                                                    R.string.resident_survey_property_column_card_type
                                                )
                                            ),
                                            buildTextItem(
                                                getString(
                                                    R.string.resident_survey_property_column_card_number
                                                )
                                            ),
                                            buildTextItem(
                                                getString(
                                                    R.string.resident_survey_property_column_created_date
                                                )
                                            ),
                                            buildTextItem(
                                                getString(
                                                    R.string.resident_survey_property_column_certificated_area
                                                )
                                            )
                                        )
                                    )
                                    // Land row. The dates go through formatDate with the same
                                    // dateFormat used for the header creation date.
                                    if (landCard != null) {
                                        list.add(
                                            arrayOf(
                                                buildTextItem(
                                                    getString(
                                                        R.string.resident_survey_property_card_type_land
                                                    )
                                                ),
                                                landCard.number.toTextCell(),
                                                landCard.createdTime.formatDate(dateFormat),
                                                landCard.certificatedArea.toTextCell()
                                            )
                                        )
                                    }
                                    // House row, added after the land row whenever it exists, so
                                    // the row order is always land and then house.
                                    if (houseCard != null) {
                                        list.add(
                                            arrayOf(
                                                buildTextItem(
                                                    getString(
                                                        R.string.resident_survey_property_card_type_house
                                                    )
                                                ),
                                                houseCard.number.toTextCell(),
                                                houseCard.createdTime.formatDate(dateFormat),
                                                houseCard.certificatedArea.toTextCell()
                                            )
                                        )
                                    }
                                    // The header row and card rows become the table data. A single
                                    // present card gives two rows.
                                    propertyTable.tableData =
                                        FormTableData.create(
                                            propertyTable,
                                            "",
                                            8,
                                            list.toTypedArray()
                                        ).also { tableData ->
                                            tableData.setFormat(UrlKeyMapper.INSTANCE)
                                        }
                                }

                                // An empty string is treated like null, so this section appears
                                // only for non-empty text.
                                if (data.settlementSituation.isNullOrEmpty()) {
                                    rootView.findViewById<View>(R.id.settlement_situation_layout).visibility =
                                        View.GONE
                                } else {
                                    processed = true
                                    rootView.findViewById<View>(R.id.settlement_situation_layout).visibility =
                                        View.VISIBLE
                                    rootView.findViewById<TextView>(R.id.settlement_situation).text =
                                        data.settlementSituation
                                }

                                // Advice uses the same non-empty rule as the settlement situation.
                                if (data.advice.isNullOrEmpty()) {
                                    rootView.findViewById<View>(R.id.advice_layout).visibility =
                                        View.GONE
                                } else {
                                    processed = true
                                    rootView.findViewById<View>(R.id.advice_layout).visibility =
                                        View.VISIBLE
                                    rootView.findViewById<TextView>(R.id.advice).text = data.advice
                                }

                                // Applies again the padding stored by onValueChanged, defaulting
                                // to 0 when none was stored.
                                rootView.findViewById<View>(R.id.padding_bottom)?.layoutParams =
                                    rootView.findViewById<View>(R.id.padding_bottom)?.layoutParams?.apply {
                                        height = args.getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0)
                                    }

                                // Example: no header flag, no householder, no certificates and
                                // empty settlement and advice leave processed false, so the whole
                                // page is hidden.
                                rootView.visibility = if (processed) View.VISIBLE else View.GONE
                                // true means the view existed and was updated. When the fragment
                                // has no view, the let block is skipped and viewUpdated is false.
                                true
                            } ?: false

                            // deferred is set only after a real update. A response that arrives
                            // without a view, or with null data, leaves it unchanged.
                            if (viewUpdated) {
                                deferred = true
                            }
                        }
                    }, ErrorHandler::handleNetworkError)
                )
        }
    }

    /**
     * Holds one certificate's fields, so the land and house rows are built from the same shape. It
     * is created only when at least one field is present.
     */
    data class CardInfo(
        val number: String?,
        val createdTime: Date?,
        val certificatedArea: String?
    )

    companion object {
        /**
         * Tag value that onValueChanged checks before treating the size as the bottom padding
         * height.
         */
        private const val RESIZABLE_PADDING_BOTTOM = 4
    }
}
