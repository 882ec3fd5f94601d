/*
 * Compose screens for adding and editing a ware item, both drawing one shared form bound to a
 * WareDataViewModel. The add screen clears the model once when first shown, while the update
 * screen fills it from a JSON string passed in the navigation arguments. Each field replaces
 * viewModel.editItem, or periodConfig for installments, with a copy that changes one property, so
 * the form always shows the view model's current values. Saving and deleting are handed to the
 * view model together with the nav controller; deleting first sets formType, and that state opens
 * a confirmation dialog.
 */
package cn.eldalio.wuji.module.ware.views.ware

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.model.WareDataModel
import cn.eldalio.wuji.module.ware.views.biz.WareStatus
import cn.eldalio.wuji.module.ware.vm.WareDataViewModel
import cn.eldalio.wuji.ui.component.form.DeleteDialog
import cn.eldalio.wuji.ui.component.form.DatePickerItemView
import cn.eldalio.wuji.ui.component.form.GroupView
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.ui.component.form.InputNumberView
import cn.eldalio.wuji.ui.component.form.LongDeleteButton
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.form.SelectItemView
import cn.eldalio.wuji.ui.component.form.SwitchItemView
import cn.eldalio.wuji.ui.component.nav.BigHeaderView
import cn.eldalio.wuji.ui.component.nav.LeadingHintView
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.SelectUtil
import com.alibaba.fastjson2.JSON

/**
 * Add page: cb is passed through CommonWareEditView to viewModel.save, and only this page supplies
 * one.
 */
@Composable
fun WareDataEditView(navHostController: NavHostController, cb: () -> Unit) {
    val viewModel = hiltViewModel<WareDataViewModel>()
    // The form is cleared once when the page is shown, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.resetModel() }
    // tryReload sits directly in the composable body, so it runs on every recomposition, unlike
    // resetModel, which the LaunchedEffect limits to the first composition.
    viewModel.tryReload()
    Scaffold() {
        Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header's trailing lambda is empty, so it adds no action.
                BigHeaderView(title = "添加物品") {}
                CommonWareEditView(viewModel, navHostController, cb)

            }
        }

    }
}

@Composable
fun WareDataUpdateView(navHostController: NavHostController, arguments: Bundle?) {
    val viewModel = hiltViewModel<WareDataViewModel>()
    // This also runs on every recomposition: whenever the arguments hold a "model" string, it is
    // parsed into a WareDataModel with fastjson2 and handed to initModel again. If arguments is
    // null or has no "model" key, initModel is not called at all.
    arguments?.getString("model")?.let { viewModel.initModel(JSON.parseObject(it, WareDataModel::class.java)) }
    viewModel.tryReload()
    Column(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.background)) {
        BigHeaderView(title = "编辑物品") {}
        // No cb is passed here, so save receives the default null on the edit page.
        CommonWareEditView(viewModel, navHostController)
    }
}

@Composable
fun CommonWareEditView(viewModel: WareDataViewModel,navHostController: NavHostController, cb: (() -> Unit)? = null) {
    // Because padding(bottom = 80.dp) comes after verticalScroll, it pads the scrolled content and
    // leaves 80dp of empty space after the last item.
    Column(
        modifier = Modifier
            .padding(0.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GroupView() {
            // Every onValueChange below builds a new editItem with copy(field = it) and assigns
            // it, instead of changing the existing object.
            InputItemView(
                label = "物品名称",
                value = viewModel.editItem.name,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(name = it) }

            )

            InputNumberView(
                label = "物品价格",
                numberValue = viewModel.editItem.price,
                onNumberValueChange = { viewModel.editItem = viewModel.editItem.copy(price = it) },
                showDrawable = true,
                unit = "元"
            )

            DatePickerItemView(
                label = "购买日期",
                value = viewModel.editItem.buyTime,
                onValueChange = {
                    viewModel.editItem = viewModel.editItem.copy(buyTime = it)
                },
            )
            // The listed platform names are passed as prompts, but the stored platform is whatever
            // text onValueChange delivers.
            InputItemView(
                label = "购买平台",
                value = viewModel.editItem.platform,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(platform = it) },
                prompts = listOf("淘宝","京东","拼多多","抖音","携程","闲鱼","转转","实体店")
            )
            SelectItemView(
                label = "购买方式",
                value = viewModel.editItem.purchaseType,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(purchaseType = it) },
                options = SelectUtil.PURCHASE_TYPES,
            )
        }

        // The installment group appears only when purchaseType is exactly "PERIOD". Its values are
        // kept in periodConfig, and choosing another purchase type hides them without clearing
        // them.
        if (viewModel.editItem.purchaseType == "PERIOD"){
            Blank()
            LeadingHintView(hint = "分期信息")
                GroupView() {
                    InputItemView(
                        label = "分期平台",
                        value = viewModel.periodConfig.bank,
                        onValueChange = { viewModel.periodConfig = viewModel.periodConfig.copy(bank = it) },
                    )

                    InputNumberView(
                        label = "分期次数",
                        numberValue = viewModel.periodConfig.times,
                        onNumberValueChange = { viewModel.periodConfig = viewModel.periodConfig.copy(times = it) },
                        unit = "次"
                    )
                    InputNumberView(
                        label = "分期价格",
                        numberValue = viewModel.periodConfig.price,
                        onNumberValueChange = { viewModel.periodConfig = viewModel.periodConfig.copy(price = it) },
                        showDrawable = true,
                        unit = "元"
                    )
                }
        }

        Blank()
        LeadingHintView(hint = "物品状态")
        GroupView() {
            SelectItemView(
                label = "物品状态",
                value = viewModel.editItem.state,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(state = it) },
                options = SelectUtil.WARE_STATUS
            )
            // A date field appears only when the state is set, is neither USING nor UNOPENED, and
            // its WARE_STATUS label is not "未知". The label is built from that status label, so a
            // label "X" gives "X时间". Whichever state qualifies, the date is stored in expireTime.
            if (viewModel.editItem.state != WareStatus.USING && viewModel.editItem.state != WareStatus.UNOPENED && viewModel.editItem.state != "" && SelectUtil.getLabel(
                    SelectUtil.WARE_STATUS,
                    viewModel.editItem.state
                ) != "未知"
            ) {
                DatePickerItemView(
                    label = SelectUtil.getLabel(
                        SelectUtil.WARE_STATUS,
                        viewModel.editItem.state
                    ) + "时间",
                    value = viewModel.editItem.expireTime,
                    onValueChange = {
                        viewModel.editItem = viewModel.editItem.copy(expireTime = it)
                    },
                )
            }
            // The sale price is shown only for SALE. Switching to another state hides it but keeps
            // salePrice in editItem.
            if (viewModel.editItem.state == WareStatus.SALE) {
                InputNumberView(
                    label = "售出价格",
                    numberValue = viewModel.editItem.salePrice,
                    onNumberValueChange = { viewModel.editItem = viewModel.editItem.copy(salePrice = it) },
                    showDrawable = true,
                    unit = "元"
                )
            }

        }
        Blank()
        LeadingHintView(hint = "类别")

        GroupView() {
            // The category options come from viewModel.catalogs rather than a fixed SelectUtil
            // list, so this list follows whatever the view model provides.
            SelectItemView(
                label = "类别",
                value = viewModel.editItem.catalog,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(catalog = it) },
                options = viewModel.catalogs,
            )

            InputItemView(label = "标签",
                value = viewModel.editItem.tag,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(tag = it) },
            )
        }
        Blank()
        LeadingHintView(hint = "更多设置")
        GroupView() {
            SwitchItemView(
                label = "是否收藏",
                value = viewModel.editItem.collect,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(collect = it) },
            )
            InputItemView(label = "备注",
                value = viewModel.editItem.remark,
                onValueChange = { viewModel.editItem = viewModel.editItem.copy(remark = it) },
            )
        }


        Blank()
        // save gets the nav controller and cb, and cb is null when the form is shown by
        // WareDataUpdateView.
        LongOkButton(text = "保存", onClick = {
            viewModel.save(navHostController, cb)
        })
        // The delete button is shown only when isAddPage() is false. Pressing it does not delete
        // anything; it only sets formType to delete, which the block below reacts to.
        if (!viewModel.isAddPage()) {
            Blank()
            LongDeleteButton() {
                viewModel.formType = FormType.delete()
            }
        }
        // The dialog stays composed while formType.isDelete is true. Confirming calls doDelete
        // with the nav controller, and the other lambda calls resetForm.
        if (viewModel.formType.isDelete) {
            DeleteDialog(onOKClick = { viewModel.doDelete(navHostController) }) {
                viewModel.resetForm()
            }
        }
    }
}
