/*
 * Fetches the house choice form for the current order each time the fragment resumes and renders
 * it into text views, tabs and SmartTable grids. onResume runs orderLoader, which requests the
 * form on the io scheduler, wraps it with FormResultMapper and binds it on the main thread,
 * sending failures to ErrorLogger. The nearby and local resettlement strategies are each rendered
 * by bindStrategy, which shows or hides every section depending on which fields are present. When
 * both strategies exist, a TabSelectionListener receives both of them. A bottom padding height is
 * kept in args, so onValueChanged and later loads apply the same value. That padding view is found
 * through a lookup cache that onDestroyView clears.
 */
package app.ui.pages

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.chart.text.TextLabel
import app.common.Box
import app.common.CommonUtils
import app.common.NetworkTask
import app.network.api.OrderApi
import n.a.a.a.a.search.BaseSearchFragment
import com.bin.david.form.core.SmartTable
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import net.privilia.zhpg.df.R
import unnamed.HouseChoiceFormatter
import net.privilia.zhpg.entity.typg.HouseChoiceForm
import net.privilia.zhpg.entity.typg.ResettlementStrategy
import net.privilia.zhpg.utils.rx.DisposableManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bin.david.form.data.table.FormTableData

class HouseChoiceFragment : BaseSearchFragment() {

	companion object

	/**
	 * Created on first use from the fragment lifecycle; the load subscription is built through its
	 * observer.
	 */
	private val disposables by lazy { DisposableManager(lifecycle) }

	override fun getLayoutId() = R.layout.page_house_choice

	override fun onResume() {
		super.onResume()
		// The form is requested again on every resume, not only the first time the page is shown.
		orderLoader.execute()
	}
	
	private val orderLoader = object : NetworkTask() {

		override fun doExecute() {
			val orderId = getOrderId()
			// Without an order id no request is made. executed is cleared here, just as doFinally
			// clears it after a request.
			if (orderId == null) {
				executed = false
				return
			}

			// notifyHostRefresh is paired with notifyHostStart in doFinally, which runs after
			// success, error or disposal of the stream.
			notifyHostRefresh()
			CommonUtils.mapResult(
				OrderApi.getOrderService().getChooseHouse(orderId),
				FormResultMapper,
				""
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally {
					notifyHostStart()
					executed = false
				}
				.subscribe(disposables.observer({ result: Box<HouseChoiceForm> ->
					result.data?.let { data ->
						this@HouseChoiceFragment.view?.let { rootView ->
							requireView().findViewById<TextView>(R.id.beneficiary).let {
								// Binding happens only when the box holds data and the fragment
								// still has a view. A response arriving after the view was
								// destroyed is dropped, and requireView() below then cannot throw.
								CommonUtils.updateText(it, data.beneficiary, BeneficiaryFormatter(this@HouseChoiceFragment, data))
							}
							// The area lines are always filled from format strings with the raw
							// field values. The formatted fields instead go through updateText.
							requireView().findViewById<TextView>(R.id.land_area).text =
								getString(R.string.house_choice_basic_info_land_area, data.landArea)
							requireView().findViewById<TextView>(R.id.residence_area).text =
								getString(R.string.house_choice_basic_info_residence_area, data.residentialHouseArea)
							requireView().findViewById<TextView>(R.id.commerce_area).text =
								getString(R.string.house_choice_basic_info_commerce_area, data.commercialHouseArea)
							requireView().findViewById<TextView>(R.id.modified_storefront_area).text =
								getString(R.string.house_choice_basic_info_modified_storefront_area, data.modifiedStorefrontArea)
							requireView().findViewById<TextView>(R.id.storefront_area).text =
								getString(R.string.house_choice_basic_info_storefront_area, data.storefrontArea)
							// The basic info block is made visible only after its fields are
							// filled.
							requireView().findViewById<LinearLayout>(R.id.base_layout).apply {
								isVisible = true
							}
							// Set by the formatters when an area value is shown
							val areaShown = Ref.BooleanRef()
							// Both area formatters share areaShown, so the compare block appears
							// when either the selectable or the selected area is shown. Each
							// formatter call passes its own index: 0 selectable, 1 selected, 2
							// house total price and 3 storefront total price.
							requireView().findViewById<TextView>(R.id.selectable).let {
								CommonUtils.updateText(it, data.selectableArea, HouseChoiceFormatter(0, areaShown, this@HouseChoiceFragment, data))
							}
							requireView().findViewById<TextView>(R.id.selected).let {
								CommonUtils.updateText(it, data.selectedArea, HouseChoiceFormatter(1, areaShown, this@HouseChoiceFragment, data))
							}
							// The remarks text is only loaded when the compare block will be
							// visible.
							if (areaShown.element) {
								requireView().findViewById<TextView>(R.id.compare_remarks).apply {
									text = CommonUtils.getHtmlString(
										this@HouseChoiceFragment,
										R.string.house_choice_resettlement_compare_compare_remarks
									)
								}
							}
							requireView().findViewById<LinearLayout>(R.id.resettlement_compare).apply {
								isVisible = areaShown.element
							}
							// Set by the formatters when a price value is shown
							val priceShown = Ref.BooleanRef()
							// priceShown works the same way for the two total prices and decides
							// whether total_price_layout is visible.
							requireView().findViewById<TextView>(R.id.house_total_price).let {
								CommonUtils.updateText(it, data.houseTotalPrice, HouseChoiceFormatter(2, priceShown, this@HouseChoiceFragment, data))
							}
							requireView().findViewById<TextView>(R.id.storefront_total_price).let {
								CommonUtils.updateText(it, data.storefrontTotalPrice, HouseChoiceFormatter(3, priceShown, this@HouseChoiceFragment, data))
							}
							requireView().findViewById<LinearLayout>(R.id.total_price_layout).apply {
								isVisible = priceShown.element
							}
							val nearby = data.nearby
							val local = data.local
							// With neither strategy present the tabs are hidden and bindStrategy
							// is not called, so the strategy sections keep whatever state they
							// already had.
							if (nearby == null && local == null) {
								requireView().findViewById<TabLayout>(R.id.tabs).isVisible = false
							} else {
								requireView().findViewById<TabLayout>(R.id.tabs).isVisible = true
								// The tag records which strategy a tab stands for, 0 for nearby
								// and 1 for local, matching the tab argument of bindStrategy.
								// addTab selects a tab only when it is the first one added, so
								// nearby is selected whenever it exists.
								if (nearby != null) {
									val tabTitle = getString(R.string.house_choice_compensated_area_resettlement_strategy_nearby)
									requireView().findViewById<TabLayout>(R.id.tabs).let { tabLayout ->
										tabLayout.addTab(
											tabLayout.newTab().setText(tabTitle).apply { tag = 0 },
											tabLayout.tabCount == 0
										)
									}//tabLayout
								}
								if (local != null) {
									val tabTitle = getString(R.string.house_choice_compensated_area_resettlement_strategy_local)
									requireView().findViewById<TabLayout>(R.id.tabs).let { tabLayout ->
										tabLayout.addTab(
											tabLayout.newTab().setText(tabTitle).apply { tag = 1 },
											tabLayout.tabCount == 0
										)
									}// tabLayout
								}
								// A selection listener is only needed when there are two tabs to
								// switch between; it receives both strategies.
								if (nearby != null && local != null) {
									requireView().findViewById<TabLayout>(R.id.tabs).apply {
										TabSelectionListener(this@HouseChoiceFragment, nearby, local).let {
											addOnTabSelectedListener(it)
										}
									}
								}
								// The initial binding matches the tab selected above: nearby if
								// present, otherwise local.
								if (nearby != null) {
									this@HouseChoiceFragment.bindStrategy(0, nearby)
								} else if (local != null) {
									this@HouseChoiceFragment.bindStrategy(1, local)
								}
							}
							// The padding height stored by onValueChanged is reapplied after each
							// load. It is 0 when nothing was stored.
							val resizablePaddingBottom = this@HouseChoiceFragment.args.getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0)
							// Assigning layoutParams back makes the view take the new height;
							// changing the height field alone does not trigger a new layout pass.
							findCachedViewById(R.id.padding_bottom)?.apply {
								layoutParams.let {
									it.height = resizablePaddingBottom
									layoutParams = it
								}
							}
							// The root view is made visible only after every section has been
							// bound.
							rootView.visibility = View.VISIBLE
							deferred = true
						}//let
					}
				}, ErrorLogger))
		}

	}

	/**
	 * Only key 4 is handled, and other keys are ignored. The value is truncated to Int, so 12.7
	 * becomes 12. It is stored in args for later loads and applied to the padding view at once if
	 * the view exists.
	 */
	override fun onValueChanged(key: Int, size: Number) {
		val value = size.toInt()
		when (key) {
			// Key 4 carries the resizable bottom padding
			4 -> {
				this@HouseChoiceFragment.args.putInt("KEY_RESIZABLE_PADDING_BOTTOM", value)
				findCachedViewById(R.id.padding_bottom)?.apply {
					layoutParams.let {
						it.height = value
						layoutParams = it
					}
				}
			}
		}

	}
	
	/**
	 * Fills the strategy sections from one ResettlementStrategy for tab 0 (nearby) or tab 1
	 * (local); any other tab leaves the tab-specific labels empty. Each section is shown only when
	 * its required fields are non-null and hidden otherwise. Calling it again with the other
	 * strategy therefore also hides sections the previous one had shown.
	 */
	fun bindStrategy(tab: Int, strategy: ResettlementStrategy) {
		requireView().findViewById<TextView>(R.id.available_area).let {
			// updateText receives a formatter that picks the nearby or local wording for the
			// value.
			CommonUtils.updateText(it, strategy.availableArea) { value ->
				when (tab) {
					0 -> CommonUtils.getHtmlString(
						this@HouseChoiceFragment,
						R.string.house_choice_available_area_nearby,
						value
					)
					1 -> CommonUtils.getHtmlString(
						this@HouseChoiceFragment,
						R.string.house_choice_available_area_local,
						value
					)
					else -> ""
				}
			}
		}
		// The compensated table has one header row and one value row, and a null area becomes an
		// empty cell.
		val compensatedHouseSelectableArea = strategy.resettlementHouseSelectableArea
		val compensatedStorefrontSelectableArea = strategy.resettlementStorefrontSelectableArea
		requireView().findViewById<SmartTable<TextLabel>>(R.id.compensated_table).let {
			val col0 = when (tab) {
				0 -> getString(R.string.house_choice_compensated_area_column_house_nearby).buildTextItem()
				1 -> getString(R.string.house_choice_compensated_area_column_house_local).buildTextItem()
				else -> EMPTY_TEXT
			}
			val col1 = getString(R.string.house_choice_compensated_area_column_storefront).buildTextItem()
			// The table data is rebuilt and replaced on every call rather than updated in place.
			FormTableData.create(
				it,
				"",
				4,
				arrayOf(
					arrayOf(
						col0,
						col1
					),
					arrayOf(
						compensatedHouseSelectableArea?.buildTextItem() ?: EMPTY_TEXT,
						compensatedStorefrontSelectableArea?.buildTextItem() ?: EMPTY_TEXT
					),
				)
			).apply {
				setFormat(NameMapper.INSTANCE)
				it.setTableData(this)
			}
		}// smartTable
		val resettlementHouseCount1 = strategy.resettlementHouseCount1
		val resettlementHouseTotalArea1 = strategy.resettlementHouseTotalArea1
		val resettlementHouseCount2 = strategy.resettlementHouseCount2
		val resettlementHouseTotalArea2 = strategy.resettlementHouseTotalArea2
		val resettlementHouseCount3 = strategy.resettlementHouseCount3
		val resettlementHouseTotalArea3 = strategy.resettlementHouseTotalArea3
		val resettlementHouseCount4 = strategy.resettlementHouseCount4
		val resettlementHouseTotalArea4 = strategy.resettlementHouseTotalArea4
		val resettlementHouseCount5 = strategy.resettlementHouseCount5
		val resettlementHouseTotalArea5 = strategy.resettlementHouseTotalArea5
		val resettlementHouseTotalArea = strategy.resettlementHouseTotalArea
		var shouldShowFormChoiceDetailLayout = false
		// The detail table needs the overall total plus at least one complete count and area pair,
		// and a pair with only one value is skipped. For example, with pairs 2 and 4 complete and
		// the total present, the rows are the header, type 2, type 4 and the total row.
		if (
			((resettlementHouseCount1 != null && resettlementHouseTotalArea1 != null)
			||(resettlementHouseCount2 != null && resettlementHouseTotalArea2 != null)
			||(resettlementHouseCount3 != null && resettlementHouseTotalArea3 != null)
			||(resettlementHouseCount4 != null && resettlementHouseTotalArea4 != null)
			||(resettlementHouseCount5 != null && resettlementHouseTotalArea5 != null))
			&& resettlementHouseTotalArea != null) {
			requireView().findViewById<LinearLayout>(R.id.resettlement_house_layout).apply {
				isVisible = true
			}
			requireView().findViewById<SmartTable<TextLabel>>(R.id.resettlement_house_table).let {
				// Row order is fixed: the header, then types 1 to 5 in order, then the total row
				// with the area in the last column.
				var rows = mutableListOf<Array<TextLabel>>(
					arrayOf(
						getString(R.string.house_choice_detail_column_house_type).buildTextItem(),
						getString(R.string.house_choice_detail_column_house_area).buildTextItem(),
						getString(R.string.house_choice_detail_column_house_count).buildTextItem(),
						getString(R.string.house_choice_detail_column_house_total_area).buildTextItem()
					),
				)
				if (resettlementHouseCount1 != null && resettlementHouseTotalArea1 != null) {
					// The second column holds a fixed number for each house type rather than a
					// value from the strategy.
					rows.add(
						arrayOf(
							requireContext().getString(R.string.house_choice_detail_house_type1).buildTextItem(),
							50.toString().buildTextItem(),
							resettlementHouseCount1.buildTextItem(),
							resettlementHouseTotalArea1.buildTextItem()
						)
					)
				}
				if (resettlementHouseCount2 != null && resettlementHouseTotalArea2 != null) {
					rows.add(
						arrayOf(
							requireContext().getString(R.string.house_choice_detail_house_type2).buildTextItem(),
							60.toString().buildTextItem(),
							resettlementHouseCount2.buildTextItem(),
							resettlementHouseTotalArea2.buildTextItem()
						)
					)
				}
				if (resettlementHouseCount3 != null && resettlementHouseTotalArea3 != null) {
					rows.add(
						arrayOf(
							requireContext().getString(R.string.house_choice_detail_house_type3).buildTextItem(),
							80.toString().buildTextItem(),
							resettlementHouseCount3.buildTextItem(),
							resettlementHouseTotalArea3.buildTextItem()
						)
					)
				}
				if (resettlementHouseCount4 != null && resettlementHouseTotalArea4 != null) {
					rows.add(
						arrayOf(
							requireContext().getString(R.string.house_choice_detail_house_type4).buildTextItem(),
							100.toString().buildTextItem(),
							resettlementHouseCount4.buildTextItem(),
							resettlementHouseTotalArea4.buildTextItem()
						)
					)
				}
				if (resettlementHouseCount5 != null && resettlementHouseTotalArea5 != null) {
					rows.add(
						arrayOf(
							requireContext().getString(R.string.house_choice_detail_house_type5).buildTextItem(),
							120.toString().buildTextItem(),
							resettlementHouseCount5.buildTextItem(),
							resettlementHouseTotalArea5.buildTextItem()
						)
					)
				}
				rows.add(
					arrayOf(
						getString(R.string.house_choice_detail_house_total_area).buildTextItem(),
						EMPTY_TEXT,
						EMPTY_TEXT,
						resettlementHouseTotalArea.buildTextItem()
					)
				)
				FormTableData.create(
					it,
					"",
					8,
					rows.toTypedArray()
				).apply {
					setFormat(LabelMapper.INSTANCE)
					it.setTableData(this)
				}
			}
			// Records that a detail section is shown, for choice_detail_layout below.
			shouldShowFormChoiceDetailLayout = true
		} else {
			requireView().findViewById<LinearLayout>(R.id.resettlement_house_layout)?.apply {
				isVisible = false
			}
		}
		val storefrontHouseArea = strategy.storefrontArea
		val storefrontFloor = strategy.commercialFloor
		// The storefront section needs only one of area or floor, and the missing one stays an
		// empty cell.
		if (storefrontHouseArea != null || storefrontFloor != null) {
			requireView().findViewById<LinearLayout>(R.id.storefront_layout)?.apply {
				isVisible = true
			}
			requireView().findViewById<SmartTable<TextLabel>>(R.id.storefront_table)?.let {
				val rows = arrayOf(
					arrayOf(
						getString(R.string.house_choice_detail_storefront_area).buildTextItem(),
						getString(R.string.house_choice_detail_storefront_floor).buildTextItem()
					),
					arrayOf(
						EMPTY_TEXT,
						EMPTY_TEXT
					)
				)
				// rows is handed to each StorefrontFormatter with a column index, 0 for area and 1
				// for floor, before the table is built from rows. The floor is converted to text
				// first and stays null when absent.
				updateIfNotEmpty(storefrontHouseArea, StorefrontFormatter(0, rows))
				updateIfNotEmpty(storefrontFloor?.toString(), StorefrontFormatter(1, rows))
				val masterTable = FormTableData.create(
					it,
					"",
					4,
					rows
				)
				masterTable.setFormat(NameMapper2.INSTANCE)
				it.setTableData(masterTable)
			}
			shouldShowFormChoiceDetailLayout = true
		} else {
			requireView().findViewById<LinearLayout>(R.id.storefront_layout)?.apply {
				isVisible = false
			}
		}// storefrontHouseArea
		// The outer detail block is visible if either the house or the storefront table was shown.
		if (shouldShowFormChoiceDetailLayout) {
			requireView().findViewById<LinearLayout>(R.id.choice_detail_layout).apply {
				isVisible = true
			}
		} else {
			requireView().findViewById<LinearLayout>(R.id.choice_detail_layout).apply {
				isVisible = false
			}
		}
		var shouldShowFormSettlementLayout = false
		val houseOutOfRangePrice1UnitPrice = strategy.resettlementHouseOutOfRangeUnitPrice1
		val houseOutOfRangePrice1Area = strategy.resettlementHouseOutOfRangeArea1
		val houseOutOfRangePrice1Price = strategy.resettlementHouseOutOfRangePrice1
		// House settlement needs all three values of the first out-of-range entry. The second
		// entry adds a row only when all three of its values are present and is otherwise ignored,
		// even if partly filled.
		if (houseOutOfRangePrice1UnitPrice != null && houseOutOfRangePrice1Area != null && houseOutOfRangePrice1Price != null) {
			requireView().findViewById<LinearLayout>(R.id.house_settlement_layout).apply {
				isVisible = true
			}
			val houseOutOfRangePrice2UnitPrice = strategy.resettlementHouseOutOfRangeUnitPrice2
			val houseOutOfRangePrice2Area = strategy.resettlementHouseOutOfRangeArea2
			val houseOutOfRangePrice2Price = strategy.resettlementHouseOutOfRangePrice2
			requireView().findViewById<SmartTable<TextLabel>>(R.id.house_settlement_table).let {
				val firstRow = arrayOf(
					getString(R.string.house_choice_settlement_column_out_of_range_type).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_unit_price).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_area).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_price).buildTextItem()
				)
				var rows = mutableListOf<Array<TextLabel>>(
					firstRow,
					arrayOf(
						getString(R.string.house_choice_settlement_house_out_of_range1).buildTextItem(),
						houseOutOfRangePrice1UnitPrice.buildTextItem(),
						houseOutOfRangePrice1Area.buildTextItem(),
						houseOutOfRangePrice1Price.buildTextItem()
					)
				)
				if (houseOutOfRangePrice2UnitPrice != null && houseOutOfRangePrice2Area != null && houseOutOfRangePrice2Price != null) {
					rows.add(
						arrayOf(
							getString(R.string.house_choice_settlement_house_out_of_range2).buildTextItem(),
							houseOutOfRangePrice2UnitPrice.buildTextItem(),
							houseOutOfRangePrice2Area.buildTextItem(),
							houseOutOfRangePrice2Price.buildTextItem()
						)
					)
				}
				val masterTable = FormTableData.create(
					it,
					"",
					8,
					rows.toTypedArray()
				)
				masterTable.setFormat(TitleMapper.INSTANCE)
				it.setTableData(masterTable)
			}
			shouldShowFormSettlementLayout = true
		} else {
			requireView().findViewById<LinearLayout>(R.id.house_settlement_layout).apply {
				isVisible = false
			}
		}// houseOutOfRangePrice1UnitPrice
		val storefrontOutOfRangePriceUnitPrice = strategy.resettlementStorefrontOutOfRangeUnitPrice
		val storefrontOutOfRangePriceArea = strategy.resettlementStorefrontOutOfRangeArea
		val storefrontOutOfRangePricePrice = strategy.resettlementStorefrontOutOfRangePrice
		// Storefront settlement also requires the floor from the detail section. Floors 1 and 2
		// get their own labels, and any other floor gets an empty type cell.
		if (storefrontFloor != null && storefrontOutOfRangePriceUnitPrice != null && storefrontOutOfRangePriceArea != null && storefrontOutOfRangePricePrice != null) {
			requireView().findViewById<LinearLayout>(R.id.storefront_settlement_layout).apply {
				isVisible = true
			}
			requireView().findViewById<SmartTable<TextLabel>>(R.id.storefront_settlement_table).let {
				// Despite its name, rows holds only the header row; the table built below has
				// exactly two rows.
				val rows = arrayOf(
					getString(R.string.house_choice_settlement_column_out_of_range_type).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_unit_price).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_area).buildTextItem(),
					getString(R.string.house_choice_settlement_column_out_of_range_price).buildTextItem()
				)
				val masterTable = FormTableData.create(
					it,
					"",
					8,
					arrayOf(
						rows,
						arrayOf(
							when (storefrontFloor) {
								1 -> getString(R.string.house_choice_settlement_storefront_first_floor).buildTextItem()
								2 -> getString(R.string.house_choice_settlement_storefront_second_floor).buildTextItem()
								else -> EMPTY_TEXT
							},
							storefrontOutOfRangePriceUnitPrice.buildTextItem(),
							storefrontOutOfRangePriceArea.buildTextItem(),
							storefrontOutOfRangePricePrice.buildTextItem()
						)
					)
				)
				masterTable.setFormat(TitleMapper2.INSTANCE)
				it.setTableData(masterTable)
			}
			shouldShowFormSettlementLayout = true
		} else {
			requireView().findViewById<LinearLayout>(R.id.storefront_settlement_layout).apply {
				isVisible = false
			}
		}// storefrontOutOfRangePriceUnitPrice
		// settlement_layout is visible when either settlement table was shown.
		requireView().findViewById<LinearLayout>(R.id.settlement_layout).apply {
			isVisible = shouldShowFormSettlementLayout
		}
	}

	/**
	 * Destroying the view clears the view cache through loadData, so a recreated view never gets
	 * views from the old hierarchy.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		loadData()
	}

	/**
	 * Each SmartTable is configured once per view, before onResume triggers the load that fills
	 * it.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireView().findViewById<SmartTable<TextLabel>>(R.id.compensated_table).let {
			configureTable(it)
		}
		requireView().findViewById<SmartTable<TextLabel>>(R.id.resettlement_house_table).let {
			configureTable(it)
		}
		requireView().findViewById<SmartTable<TextLabel>>(R.id.storefront_table).let {
			configureTable(it)
		}
		requireView().findViewById<SmartTable<TextLabel>>(R.id.house_settlement_table).let {
			configureTable(it)
		}
		requireView().findViewById<SmartTable<TextLabel>>(R.id.storefront_settlement_table).let {
			configureTable(it)
		}
	}

	// Clears the cached view lookups.
	override fun loadData() {
		// viewCache is still null if no lookup has happened yet, which the safe call allows.
		viewCache?.clear()
	}

	//viewCache
	var viewCache: HashMap<Int, View>? = null

	/**
	 * Looks the id up in viewCache, creating the map on first use and querying the current view on
	 * a miss. It returns null when the fragment has no view. A null lookup result is stored too,
	 * so that id is searched again on the next call.
	 */
	fun findCachedViewById(id: Int): View? {
		if (viewCache == null) {
			viewCache = HashMap()
		}
		var cached = viewCache!![id]
		if (cached == null) {
			val root = view ?: return null
			cached = root.findViewById(id)
			viewCache!![id] = cached
		}
		return cached
	}

}
