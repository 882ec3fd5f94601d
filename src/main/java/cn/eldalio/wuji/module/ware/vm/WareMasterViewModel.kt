/*
 * Holds the Compose-observable state of a calendar-style ware screen: the current page, edit and
 * batch flags, the selected date, the app config and a holiday map. Each field is a private
 * mutableStateOf behind a plain property, so any assignment triggers recomposition. isFocus and
 * makeCurrentDate both read multiMode and editMode: in batch edit mode a tap toggles a date string
 * in chooseDates, and otherwise only currentDate counts. Creating the view model calls reload,
 * which loads the config from the DAO, then calls reloadData and may switch formType to "upgrade".
 */
package cn.eldalio.wuji.module.ware.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cn.eldalio.wuji.api.FestivalData
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao
import cn.eldalio.wuji.module.ware.dto.WareAppConfigDTO
import cn.eldalio.wuji.util.dateStr
import cn.eldalio.wuji.util.mlog
import cn.eldalio.wuji.util.MyDateTool

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class WareMasterViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    val appConfigDao: WareAppConfigDao,
) : BaseViewModel() {

    //页面
    private var pageTypeState = mutableStateOf(FormType("home"))
    var pageType: FormType
        get() { return pageTypeState.value }
        set(value) { pageTypeState.value = value }

    //删除
    private var deleteTypeState = mutableStateOf(FormType(""))
    var deleteType: FormType
        get() { return deleteTypeState.value }
        set(value) { deleteTypeState.value = value }

    //当前项目名称
    private var currentProjectNameState = mutableStateOf("")
    var currentProjectName: String
        get() { return currentProjectNameState.value }
        set(value) { currentProjectNameState.value = value }

    //首页编辑
    private var homeEditState = mutableStateOf(false)
    var homeEdit: Boolean
        get() { return homeEditState.value }
        set(value) { homeEditState.value = value }

    //编辑对象编辑时间
    private var currentDateState = mutableStateOf(Date())
    var currentDate: Date
        get() { return currentDateState.value }
        set(value) { currentDateState.value = value }

    //专注时间
    private var focusDateState = mutableStateOf(Date())
    var focusDate: Date
        get() { return focusDateState.value }
        set(value) { focusDateState.value = value }

    //配置
    private var appConfigState = mutableStateOf(WareAppConfigDTO())
    var appConfig: WareAppConfigDTO
        get() { return appConfigState.value }
        set(value) { appConfigState.value = value }

    //节假日数据
    private var holidayMapState = mutableStateOf(mapOf<String, FestivalData>())
    var holidayMap: Map<String, FestivalData>
        get() { return holidayMapState.value }
        set(value) { holidayMapState.value = value }

    //批量编辑
    private var multiModeState = mutableStateOf(false)
    var multiMode: Boolean
        get() { return multiModeState.value }
        set(value) { multiModeState.value = value }

    //清空批量选择
    private var clearModeState = mutableStateOf(true)
    var clearMode: Boolean
        get() { return clearModeState.value }
        set(value) { clearModeState.value = value }

    //上次批量选择的日期
    private var lastChooseDatesState = mutableStateOf(listOf<String>())
    var lastChooseDates: List<String>
        get() { return lastChooseDatesState.value }
        set(value) { lastChooseDatesState.value = value }

    //批量选择
    var chooseDates = mutableStateListOf<String>()

    //模式
    private var editModeState = mutableStateOf("edit")
    var editMode: String
        get() { return editModeState.value }
        set(value) { editModeState.value = value }

    //当前日期字符串
    fun getCurrentDateStr(): String {
        // isFocus compares this string with the output of dateStr, so single-mode focus only
        // matches when both formatters produce the same text for the same day.
        return MyDateTool.toDateString(currentDate)
    }

    //多时间是否专注
    fun isFocus(date: Date): Boolean {
        val d = dateStr(date)
        // Batch mode applies only when multiMode is true and editMode is exactly "edit". In that
        // mode a day is focused when its string is in chooseDates. In every other case it must
        // equal the current date's string.
        if (multiMode && editMode =="edit")
            return chooseDates.contains(d)
        return getCurrentDateStr() == d
    }

    //批量选择
    fun makeCurrentDate(date: Date) {
        //修改批量选择
        val d = dateStr(date)
        if (multiMode && editMode=="edit") {
            if (chooseDates.contains(d)) {
                // The add below runs only when the string is absent, so chooseDates holds each day
                // at most once. Tapping a day twice removes it again.
                chooseDates.removeAll { it==d }
            } else {
                chooseDates.add(d)
            }
        }
        // currentDate is updated in every mode, including right after a batch toggle, so it always
        // tracks the last tapped day.
        currentDate = date
    }

    override fun reload() {
        viewModelScope.launch {
            baseRepository.loading(true)
            mlog("loading finish...")
            // Copies the repository sid into the inherited oldSid before the config is loaded.
            oldSid = baseRepository.sid
            // Replaces the whole config state with what the DAO returns.
            appConfig = appConfigDao.get()
            // reloadData launches its own coroutine, so this coroutine goes on to finish() without
            // waiting for it.
            reloadData(false)
            baseRepository.finish()

            // The upgrade check runs only after loading has finished. When it returns true,
            // formType is switched to the "upgrade" form.
            if (baseRepository.tryUpgrade()) {
                formType = FormType("upgrade")
            }
        }
    }

    override fun reloadData(dataChanged: Boolean) {
        viewModelScope.launch {
            baseRepository.loading()
            // With false, only the loading/finish pair runs and no repository data is reloaded;
            // reload always passes false.
            if (dataChanged) {
                baseRepository.reload()
            }
            baseRepository.finish()
        }
    }

    /**
     * Gives BaseViewModel the same injected repository instance.
     */
    override val repository: BaseRepository
        get() = baseRepository

    //是否首页性质
    fun isHomePage() = pageType.type == "home"

    //是否工资页面
    fun isSalaryPage() = pageType.type == "salary"

    //是否目录页面
    fun isCatalogPage() = pageType.type == "catalog"

    //是否添加页面
    fun isAddPage() = pageType.type == "add"

    //是否设置页面
    fun isSettingPage() = pageType.type == "setting"

    /**
     * Starts loading as soon as Hilt constructs the view model.
     */
    init {
        reload()
    }
    //结束首页编辑
    fun finish() {
        // Clears only the home edit flag and leaves pageType and the batch selection unchanged.
        homeEdit = false
    }
}
