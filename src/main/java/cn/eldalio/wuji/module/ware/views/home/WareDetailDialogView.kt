/*
 * Shows one ware's details in a bottom sheet, with edit and delete links in the sheet's action
 * row. The body is built by WareDetailView, which only reads vm.editItem and the view model's
 * option lists. Delete is a two-step flow: the link sets vm.detailFormType to a delete form, and
 * that form state then decides whether the confirmation dialog below is drawn.
 */
package cn.eldalio.wuji.module.ware.views.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import cn.eldalio.wuji.main.navigateTo
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.route.WareRouter
import cn.eldalio.wuji.module.ware.views.biz.WareDataUtil
import cn.eldalio.wuji.module.ware.views.biz.WareStatus
import cn.eldalio.wuji.module.ware.vm.WareDataViewModel
import cn.eldalio.wuji.ui.component.form.BottomDialogView
import cn.eldalio.wuji.ui.component.form.DeleteDialog
import cn.eldalio.wuji.ui.component.form.ShownItemView2
import cn.eldalio.wuji.ui.component.form.ZeroGroupView
import cn.eldalio.wuji.ui.component.nav.LeadingHintView
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.LinkText
import cn.eldalio.wuji.util.MyPriceUtil
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.isAny
import com.alibaba.fastjson2.JSON

@Composable
fun WareDetailDialogView(navHostController: NavHostController, vm: WareDataViewModel) {
    // Closing the sheet calls vm.resetForm. The edit link also calls it, before it navigates away.
    BottomDialogView(title = "物品详情", preview = true, dismissCallback = {
        vm.resetForm()
    }, actionButton = {
        Row {
            // The edit screen gets the item as a fastjson2 JSON string of vm.editItem, under the
            // bundle key "model".
            LinkText(text = "编辑", onClickLink = {
                vm.resetForm()
                navHostController.navigateTo(WareRouter.WareEdit.route, bundleOf("model" to JSON.toJSONString(vm.editItem)))
            })
            Blank()
            // This link only marks the form as a delete form. Nothing is deleted until the
            // confirmation dialog's OK is pressed.
            LinkText(text = "删除",  color = deleteColor, onClickLink = {
                vm.detailFormType = FormType.delete()
            })
        }
    }) {
        WareDetailView(vm)
    }
    // The delete confirmation sits outside the bottom sheet and shows only while detailFormType is
    // a delete form. Cancelling sets detailFormType to a fresh FormType, which hides it again.
    // Confirming calls doDetailDelete and leaves detailFormType unchanged here.
    if (vm.detailFormType.isDelete) {
        DeleteDialog(onOKClick = {
            vm.doDetailDelete()
        }) {
            vm.detailFormType = FormType()
        }
    }
}

/**
 * 物品详情展示
 */
@Composable
fun WareDetailView(vm: WareDataViewModel) {
    // Shows four groups, each under its own hint header: basic info, usage state, category and
    // more info.
    Column {
        LeadingHintView(text = "基本信息")
        ZeroGroupView(padding = 10.dp) {
            ShownItemView2(name = "物品名称", content = vm.editItem.name)
            ShownItemView2(name = "物品价格", content = vm.editItem.price, unit = "元")
            ShownItemView2(name = "购买日期", content = vm.editItem.buyTime)
            ShownItemView2(name = "购买平台", content = vm.editItem.platform)
            ShownItemView2(
                name = "购买方式",
                content = SelectUtil.getLabel(SelectUtil.PURCHASE_TYPES, vm.editItem.purchaseType)
            )
        }
        LeadingHintView(text = "使用状态")
        ZeroGroupView(padding = 10.dp) {
            ShownItemView2(
                name = "物品状态",
                content = SelectUtil.getLabel(SelectUtil.WARE_STATUS, vm.editItem.state)
            )
            // The end-state date row is hidden for the UNOPENED and USING states. In any other
            // state, its label is that state's label plus "日期", and it shows expireTime.
            if (!vm.editItem.state.isAny(listOf(WareStatus.UNOPENED, WareStatus.USING))) {
                ShownItemView2(
                    name = SelectUtil.getLabel(
                        SelectUtil.WARE_STATUS,
                        vm.editItem.state
                    ) + "日期",
                    content = vm.editItem.expireTime
                )
            }
            // The sale price and sale platform appear only when the state is exactly SALE.
            if (vm.editItem.state == WareStatus.SALE) {
                ShownItemView2(name = "售出价格", content = vm.editItem.salePrice, unit = "元")
                ShownItemView2(name = "售出平台", content = vm.editItem.salePlatform, unit = "")
            }
            // The days of use are worked out by WareDataUtil.getRealDay from the whole item, not
            // read from a stored field.
            ShownItemView2(
                name = "使用天数",
                content = WareDataUtil.getRealDay(
                    vm.editItem
                )
            )
            // WareDataUtil computes the daily price, and MyPriceUtil.showPrice formats it before
            // the "元" unit is added.
            val dailyPrice = MyPriceUtil.showPrice(WareDataUtil.getDailyPrice(vm.editItem))
            ShownItemView2(name = "日均价格", content = dailyPrice, unit = "元")
        }
        LeadingHintView(text = "物品类别")
        ZeroGroupView(padding = 10.dp) {
            // The category label is looked up in vm.catalogs, not in one of the fixed SelectUtil
            // option lists used above.
            ShownItemView2(
                name = "物品类别",
                content = SelectUtil.getLabel(vm.catalogs, vm.editItem.catalog)
            )
            ShownItemView2(name = "物品标签", content = vm.editItem.tag)
        }
        LeadingHintView(text = "更多信息")
        ZeroGroupView(padding = 10.dp) {
            // The boolean collect flag is shown as "是" when true and "否" when false.
            ShownItemView2(name = "收藏", content = ifv(vm.editItem.collect,"是","否"))
            ShownItemView2(name = "备注", content = vm.editItem.remark)
        }
    }
}
