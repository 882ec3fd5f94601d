/*
 * Keeps the ware list screen and its edit form, with all fields held in Compose state so the UI
 * redraws when they change. reload fetches the items, the app config and the catalogs from the
 * DAOs, then doSearch filters and sorts datalist into showList, and makeStat totals that result.
 * initModel or resetModel fill the edit form, and save then validates it and either updates or
 * inserts. Delete and reorder write through the DAO and then call reload so the list matches
 * storage again.
 */
package cn.eldalio.wuji.module.ware.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao
import cn.eldalio.wuji.module.ware.dao.WareDataDao
import cn.eldalio.wuji.module.ware.dto.WareAppConfigDTO
import cn.eldalio.wuji.module.ware.model.PeriodConfig
import cn.eldalio.wuji.module.ware.model.WareDataModel
import cn.eldalio.wuji.module.ware.views.biz.StatItem
import cn.eldalio.wuji.module.ware.views.biz.WareDataUtil
import cn.eldalio.wuji.ui.component.model.kt.RangeDate
import cn.eldalio.wuji.util.MyDataTool
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.goBack
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.isAny
import cn.eldalio.wuji.util.isOk
import cn.eldalio.wuji.util.uuid
import com.alibaba.fastjson2.JSON
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class WareDataViewModel @Inject constructor(
  val baseRepository: BaseRepository,
  private val dao: WareDataDao,
  private val appConfigDao: WareAppConfigDao,
  private val catalogDao: WareCatalogDao
) : BaseViewModel() {
  override val repository: BaseRepository get() = baseRepository
  var editItem by mutableStateOf(WareDataModel())

  var periodConfig: PeriodConfig by mutableStateOf(PeriodConfig())

  /**
   * Every stored item as loaded, while showList holds the filtered and sorted subset that the
   * screen shows.
   */
  var datalist: List<WareDataModel> by mutableStateOf(listOf())
  var showList: List<WareDataModel> by mutableStateOf(listOf())
  var catalogs: List<SelectDO> by mutableStateOf(listOf())

  var searchKeyword: String by mutableStateOf("")
  var sortType: String by mutableStateOf("")
  var searchCatalog: String by mutableStateOf("")
  var searchState: String by mutableStateOf("")
  var searchType: String by mutableStateOf("")
  var searchDate: RangeDate by mutableStateOf(RangeDate())

  var hasCondition by mutableStateOf(false)

  var appConfig by mutableStateOf(WareAppConfigDTO())

  var detailFormType by mutableStateOf(FormType())

  var statItems by mutableStateOf(listOf<StatItem>())

  /**
   * Refreshes realDailyPrice on each item in datalist before filtering, so the dailyPrice sort
   * compares current values. Filters combine with AND.
   */
  fun doSearch() {
    val tmpList = datalist
    var isSearch = false
    for (data in tmpList) {
      data.realDailyPrice = WareDataUtil.getDailyPrice(data)
    }
    var realList: Sequence<WareDataModel> = tmpList.asSequence()

    if (searchKeyword != "") {
      isSearch = true
      realList = realList.filter { it.name.indexOf(searchKeyword) >= 0 }
    }

    if (searchType != "") {
      isSearch = true
      realList = realList.filter { it.purchaseType == searchType }
    }

    if (searchCatalog != "") {
      isSearch = true
      realList = realList.filter { it.catalog == searchCatalog }
    }

    if (searchState != "") {
      isSearch = true
      realList = realList.filter { it.state == searchState }
    } else {
      // With no state chosen, an item stays only if isAny matches its state against
      // appConfig.defaultStates split on "^". This filter does not set isSearch, so it alone never
      // turns hasCondition on.
      realList = realList.filter { isAny(it.state, appConfig.defaultStates.split("^")) }
    }

    if (searchDate.beginDate != "") {
      isSearch = true
      // Dates are compared as strings and both ends are inclusive. endDate is only applied when
      // beginDate is set.
      realList = realList.filter {
        it.buyTime >= searchDate.beginDate && it.buyTime <= searchDate.endDate
      }
    }

    if (sortType != "") {
      // sortType must read "field direction", and si[1] needs the space. For example, "price DESC"
      // gives isASC = -1, which flips every comparison to descending. An unknown field leaves the
      // filtered order unchanged.
      val si = sortType.split(" ")
      val isASC = ifv(si[1] == "ASC", 1, -1)
      realList = when (si[0]) {
        "dailyPrice" -> realList.sortedWith { a, b ->
          isASC * a.realDailyPrice.compareTo(b.realDailyPrice)
        }
        "price" -> realList.sortedWith { a, b ->
          isASC * MyDataTool.getPriceWithFloat(a.price, 2).compareTo(MyDataTool.getPriceWithFloat(b.price, 2))
        }
        "buyTime" -> realList.sortedWith { a, b ->
          isASC * (a.buyTime.compareTo(b.buyTime))
        }
        "endTime" -> realList.sortedWith { a, b ->
          // items without an end time sort as if they end in the far future
          val aDate = if (a.useEnd && a.endTime != "") a.endTime else "9999-01-01"
          val bDate = if (b.useEnd && b.endTime != "") b.endTime else "9999-01-01"
          isASC * aDate.compareTo(bDate)
        }
        else -> realList
      }
    }
    showList = realList.toList()
    hasCondition = isSearch
    makeStat()
  }

  /**
   * Totals cover showList, so they follow the current filters. The daily total calls getDailyPrice
   * again rather than reading realDailyPrice.
   */
  fun makeStat() {
    val itemsStat = mutableListOf<StatItem>()
    var priceSur = 0.0f
    var countSur = 0
    var dailySur = 0.0f

    showList.forEach { data ->
      priceSur += MyDataTool.getPriceWithFloat(data.price, 2)
      dailySur += WareDataUtil.getDailyPrice(data)
      countSur += 1
    }
    itemsStat.add(
      StatItem(
        name = "总物价",
        value = MyDataTool.toFixed(priceSur, 2),
        unit = "元",
        weight = 2,
        digit = false
      )
    )
    itemsStat.add(
      StatItem(
        name = "物品数量",
        value = "$countSur",
        unit = "个",
        weight = 1,
        digit = true
      )
    )
    itemsStat.add(
      StatItem(
        name = "日均价",
        value = MyDataTool.toFixed(dailySur, 2),
        unit = "元",
        weight = 2,
        digit = false
      )
    )
    statItems = itemsStat.toList()
  }

  override fun reload() {
    viewModelScope.launch {
      oldSid = baseRepository.sid
      datalist = dao.list()
      // The previous default is read before appConfig is replaced. For example, if the page still
      // shows the old default "buyTime DESC" and the new config says "price ASC", the page
      // switches to "price ASC". A sort the user picked is kept.
      val oldDefaultSort = appConfig.defaultSortType
      appConfig = appConfigDao.get()
      // The saved default sort applies unless another sort was chosen on the page.
      if (sortType == "" || sortType == oldDefaultSort) sortType = appConfig.defaultSortType
      catalogs = catalogDao.list().map { it.toSelect() }
      // Runs after the config and catalogs are loaded, so the filters use the new defaultStates.
      doSearch()
    }
  }

  /**
   * dataChanged is ignored, and every call does a full reload.
   */
  override fun reloadData(dataChanged: Boolean) = reload()

  /**
   * Only the first call takes effect until inited is cleared elsewhere. An empty periodConfig
   * string keeps the current periodConfig.
   */
  fun initModel(model: WareDataModel) {
    if (inited) {
      return
    }
    inited = true
    editItem = model
    if (model.periodConfig != "") periodConfig = JSON.parseObject(model.periodConfig, PeriodConfig::class.java)
  }

  /**
   * Sets inited so that a later initModel call cannot overwrite the blank form.
   */
  fun resetModel() {
    inited = true
    editItem = WareDataModel()
    periodConfig = PeriodConfig()
  }

  fun isAddPage(): Boolean {
    // A blank uuid means the item is not stored yet. save uses this to choose between insert and
    // update.
    return editItem.uuid == ""
  }

  // 保存表单
  fun save(
    navHostController: NavHostController,
    cb: (() -> Unit)? = null
  ) {
    viewModelScope.launch {
      val validRes = editItem.isValid()
      // The validation result doubles as the toast message when it fails.
      if (!isOk(validRes)) {
        baseRepository.toast(validRes)
        return@launch
      }
      // periodConfig is written back as JSON before either write, so it is stored with the item.
      editItem.periodConfig = JSON.toJSONString(periodConfig)
      // 保存
      if (!isAddPage()) {
        // The edit path reloads the list and navigates back.
        dao.update(editItem)
        reload()
        baseRepository.toast("编辑成功")
        goBack(navHostController)
      } else {
        editItem.gmtCreate = MyDateTool.toDateTimeString(Date())
        editItem.uuid = uuid()
        dao.insert(editItem)
        // After an insert the page stays open with an empty form, so the next save adds a new item
        // again.
        editItem = WareDataModel()
        baseRepository.toast("添加成功")
      }
      baseRepository.reload()
      // Both paths reach this point and reset formType before calling cb.
      formType = FormType()
      cb?.invoke()
    }
  }

  // 删除
  fun doDelete(navHostController: NavHostController) {
    viewModelScope.launch {
      dao.delete(editItem)
      resetForm()
      baseRepository.reload()
      reload()
      goBack(navHostController)
    }
  }

  // 删除
  fun doDetailDelete() {
    // Same as doDelete, but it closes the detail form through detailFormType instead of navigating
    // back.
    viewModelScope.launch {
      dao.delete(editItem)
      detailFormType = FormType()
      resetForm()
      baseRepository.reload()
      reload()
    }
  }

  fun doSort(newOrderList: List<String>) {
    viewModelScope.launch {
      for (data in datalist) {
        // The new ordinal is the item's index in newOrderList, and an item whose uuid is missing
        // gets -1. Each item is updated one at a time before the single reload.
        data.ordinal = newOrderList.indexOf(element = data.uuid).toLong()
        dao.update(data)
      }
      reload()
    }
  }
}
