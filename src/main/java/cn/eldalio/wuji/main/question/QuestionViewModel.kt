/*
 * Supplies a question-and-answer screen with a fixed list of seven entries and a selected module
 * name. Construction runs reload, which in viewModelScope records the repository's sid into oldSid
 * and then fills questions. initModel later sets currentModule; the inited flag makes every call
 * after the first return early.
 */
package cn.eldalio.wuji.main.question

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import cn.eldalio.wuji.api.BaseApi
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.module.base.vm.BaseViewModel
import cn.eldalio.wuji.util.oneLine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionViewModel @Inject constructor(
    val baseRepository: BaseRepository,
    val api: BaseApi
) : BaseViewModel() {



    /**
     * The base class reads repository through this override, which always returns the injected
     * baseRepository.
     */
    override val repository: BaseRepository
        get() = baseRepository


    /**
     * Backed by Compose state, so composables reading it recompose when initModel changes it;
     * questions is a plain list and sends no such signal.
     */
    var currentModule: String by mutableStateOf("")
    var questions = mutableListOf<QuestionModel>()

    init {
        reload()
    }

    override fun reload() {
        viewModelScope.launch {
            // Set before reloadData runs, so oldSid holds the sid in use when the list is loaded.
            oldSid = baseRepository.sid
            reloadData()
        }
    }

    override fun reloadData(dataChanged: Boolean) {
        // This emptiness check stops repeated reloads from appending the seven entries again;
        // dataChanged is not consulted.
        if (questions.isEmpty()) {
            questions.add(QuestionModel("入门", "关于我们？", "一个致力于开发工具软件的公司，让用户能真正体验到技术带来的便捷性"))
            // Multi-line answers carry <br> markers and are passed through oneLine before being
            // stored.
            questions.add(QuestionModel("入门", "记物APP如何使用？", "\n                1.第一次打开APP后，可以添加一个物品<br>\n                2.当你添加完成后，我们会自动计算该物品的日均价格，随着天数一天天的过去，这个日均价格会越来越低，当这个日均价低于你的心理预期时，你就会有一种满足感<br>\n                3.在物品类别页面，可以添加物品分类和排序<br>\n            ".oneLine()))
            questions.add(QuestionModel("入门", "3.首页物品总值是如何计算的？", "\n                1.我们默认情况下只统计「在用」、「闲置」、[未拆封」状态的物品<br>\n                2.如果用户想默认统计其它状态的物品，用户可以点击首页右上角设置按钮，在弹出的设置里，找到【默认物品总值包含】，并设置自己期望的统计状态<br>\n                3.如果你在主页进行物品状态筛选，那么【默认物品总值包含】这个条件就不再适用了，会直接统计用户选择的状态物品的结果<br>\n            ".oneLine()))
            questions.add(QuestionModel("入门", "4.物品日均费用是如何计算的", "\n                对于不同状态的物品，日均费用计算逻辑会有差异。<br>\n         1.在用和未拆封：日均费用=物价/(今天-购买日期）<br>\n         2.售出：日均费用=物价/(售出日期-购买日期）<br>\n         3.闲置：日均费用=物价/(闲置日期-购买日期）<br>\n         4.报废：日均费用=物价/(报废日期-购买日期）<br>\n         5.送人：日均费用=物价/(送人日期-购买日期）<br>\n         6.用完：日均费用=物价/(用完日期-购买日期）<br>\n         特别说明，最新版本支持自定义截止日期，如果你设置了此字段，那么日均费用=物价/(计划日期-购买日期）<br>\n            ".oneLine()))
            questions.add(QuestionModel("入门", "5.为什么首页不显示我的物品？", "默认我们只会显示「在用」、「闲置」、[未拆封」的物品，用户可以点击主页右上角进行设置，如果想要现实其他状态的物品，可以通过显示筛选条件进行过滤"))
            questions.add(QuestionModel("入门", "6.数据存储在哪里", "目前所有数据存储在用户手机本地，将来我们会支持跨设备同步数据。"))
            questions.add(QuestionModel("入门", "7.后续开发规划？", "\n                1.各种统计报表<br>\n                2.跨设备数据同步<br>\n                3.物品图片<br>\n                4.更多新特性<br>\n                ".oneLine()))
        }
    }

    fun initModel(module: String) {
        if (inited) return
        inited = true
        currentModule = module
    }

}
