/*
 * Builds the ware home screen from a Hilt-provided WareDataViewModel: a fixed header, then a
 * scrolling body with a stat bar, an optional filter panel and the item list, and finally a detail
 * dialog or settings sheet. The view model is the only shared state. Every control writes a field
 * on it, and the filter controls then call doSearch; the layout is drawn from statItems, showList,
 * catalogs and appConfig. formType works as a mode switch: "setting" opens the config sheet,
 * "detail" opens the detail dialog for editItem, and "config" forces the filter panel open.
 * Closing the settings sheet resets the form and reloads the data after a short delay.
 */
package cn.eldalio.wuji.module.ware.views.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.views.biz.PriceItemView
import cn.eldalio.wuji.module.ware.views.biz.StatItemView
import cn.eldalio.wuji.module.ware.views.biz.WareDataUtil
import cn.eldalio.wuji.module.ware.views.style.BottomAppConfigView
import cn.eldalio.wuji.module.ware.vm.WareDataViewModel
import cn.eldalio.wuji.ui.component.form.GroupView
import cn.eldalio.wuji.ui.component.form.SearchInputView
import cn.eldalio.wuji.ui.component.form.SelfSelectItemView
import cn.eldalio.wuji.ui.component.nav.BigHeaderView
import cn.eldalio.wuji.ui.component.nav.CircleBoxView
import cn.eldalio.wuji.ui.component.nav.DateRangeChooseView
import cn.eldalio.wuji.ui.component.nav.EmptyDataView
import cn.eldalio.wuji.ui.component.nav.HeaderIcon
import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.component.nav.TagView
import cn.eldalio.wuji.ui.theme.COVER_COLOR
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.MyPriceUtil
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.color
import cn.eldalio.wuji.util.radius
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//首页图标
val IconData = @Composable {
  // Draws the code point 0xF0E4 at 18 sp. That is 61668 in decimal, the same value the header icon
  // below passes.
  IconView(0xF0E4, 18.sp)
}

@Composable
fun WareHomeView(navHostController: NavHostController) {
    val viewModel = hiltViewModel<WareDataViewModel>()
    // This call is not inside an effect, so it runs on every composition of this function, not
    // just once; the string key is passed to tryReload as is.
    viewModel.tryReload("homePage")

    Column {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BigHeaderView("我的物品") {
                // Tapping the round button sets formType to "setting", which makes the
                // BottomAppConfigView branch at the end of this function show.
                CircleBoxView(size = 40.dp, color = MaterialTheme.colorScheme.background, onClick = {
                    viewModel.formType = FormType("setting")
                }) {
                    Blank(5.dp)
                    Icon(Icons.Outlined.Settings, contentDescription = "设置")
                    Blank(5.dp)
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icon font code point
                HeaderIcon(icon = 61668) {
                    // Setting formType to "config" opens no dialog here. It only makes the filter
                    // panel below visible through its isForm("config") check.
                    viewModel.formType = FormType("config")
                }
            }
        }
        // Only this body scrolls; the header row above stays fixed. The 80 dp bottom padding
        // leaves empty space after the last item.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = 80.dp)) {
            Row(
                modifier = Modifier.radius(12.dp).background(themeColor).fillMaxWidth()
                    .radius(8.dp).padding(horizontal = 5.dp, vertical = 25.dp).background(
                        themeColor
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each stat item takes a share of the row width in proportion to its weight, so
                // weights 1, 1 and 2 give 25 %, 25 % and 50 %.
                viewModel.statItems.forEach {
                    // Compose rejects a weight that is not positive, so every stat item needs a
                    // weight above zero.
                    Row(modifier = Modifier.weight(it.weight.toFloat())) {
                        StatItemView(
                            value = it.value,
                            prefix = it.name,
                            suffix = it.unit,
                            fontSize = viewModel.appConfig.fontSize,
                            digit = it.digit
                        )
                    }
                }
            }
            // The filters show when the setting asks for them, after the header icon is tapped, or while one applies.
            if (viewModel.appConfig.defaultOpenCondition || viewModel.formType.isForm("config") || viewModel.hasCondition) Column {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SearchInputView(
                        "关键词",
                        weight = 0.4f
                    ) {
                        viewModel.searchKeyword = it
                        // The field is assigned before doSearch so the search sees the new
                        // keyword. The date, state, catalog and sort callbacks below keep the same
                        // order.
                        viewModel.doSearch()
                    }
                    Blank()
                    Row(
                        modifier = Modifier.radius(12.dp).background(MaterialTheme.colorScheme.surface)
                            .height(50.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DateRangeChooseView(
                            "购买日期",
                            viewModel.searchDate,
                            isLeft = true,
                            isRight = true,
                            hasArrow = false
                        ) {
                            viewModel.searchDate = it
                            viewModel.doSearch()
                        }
                    }
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SelfSelectItemView(
                        "物品状态",
                        viewModel.searchState,
                        width = 120.dp,
                        {
                            viewModel.searchState = it
                            viewModel.doSearch()
                        },
                        SelectUtil.WARE_STATUS
                    )
                    Blank()
                    // The catalog filter is left out while the catalog list is empty, since there
                    // would be nothing to choose.
                    if (viewModel.catalogs.isNotEmpty()) {
                        SelfSelectItemView(
                            "物品分类",
                            viewModel.searchCatalog,
                            width = 120.dp,
                            {
                                viewModel.searchCatalog = it
                                viewModel.doSearch()
                            },
                            viewModel.catalogs
                        )
                        Blank()
                    }

                    SelfSelectItemView(
                        "排序方式",
                        viewModel.sortType,
                        width = 140.dp,
                        {
                            viewModel.sortType = it
                            viewModel.doSearch()
                        },
                        WareDataUtil.sortTypes
                    )
                }
            }
            Blank(10.dp)
            // Rows are drawn straight from showList in its own order; no filtering or sorting
            // happens here.
            viewModel.showList.forEach { wareInfo ->
                GroupView(Modifier.clickable {
                    // editItem is set before formType, so when the "detail" branch shows the
                    // dialog, it already has the tapped item.
                    viewModel.editItem = wareInfo
                    viewModel.formType = FormType("detail")
                }) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(10.dp).background(COVER_COLOR),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(modifier = Modifier.weight(2.0f)) {
                            Text(
                                text = wareInfo.name, modifier = Modifier.padding(bottom = 5.dp),
                                fontSize = 16.sp
                            )
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The item's state is looked up twice: once in WARE_STATUS for the
                                // tag text, and once in STATUS_COLORS for a label that color()
                                // turns into the tag colour.
                                TagView(SelectUtil.getLabel(SelectUtil.WARE_STATUS, wareInfo.state), color = color(SelectUtil.getLabel(SelectUtil.STATUS_COLORS, wareInfo.state)))
                                Blank()
                                TagView(SelectUtil.getLabel(SelectUtil.PURCHASE_TYPES, wareInfo.purchaseType), color = MaterialTheme.colorScheme.tertiary, hollow = true)
                                Blank()
                                // Catalog labels come from the view model's catalogs, the same
                                // list the catalog filter offers.
                                TagView(SelectUtil.getLabel(viewModel.catalogs, wareInfo.catalog), color = MaterialTheme.colorScheme.tertiary, hollow = true)
                                Blank()
                                TagView(WareDataUtil.getRealDay(wareInfo),color = MaterialTheme.colorScheme.tertiary, hollow = true)
                            }
                        }
                        Column(
                            modifier = Modifier.weight(1.0f),
                            horizontalAlignment = Alignment.End
                        ) {
                            PriceItemView(wareInfo.price, "总价", fontSize = viewModel.appConfig.listFontSize)
                            // The daily price from WareDataUtil.getDailyPrice is formatted by
                            // MyPriceUtil.showPrice before display, while the total price above
                            // goes to PriceItemView as stored.
                            val showPrice = MyPriceUtil.showPrice(
                                WareDataUtil.getDailyPrice(wareInfo)
                            )
                            PriceItemView(showPrice, "日均", fontSize = viewModel.appConfig.listFontSize)
                        }
                    }
                }
            }
            if (viewModel.showList.isEmpty()) {
                // hasCondition separates an empty result under active filters from having no items
                // at all, so each case gets its own message.
                if (viewModel.hasCondition) {
                    EmptyDataView("该条件下暂无物品")
                } else {
                    EmptyDataView("你还没有添加物品喔")
                }
            }
        }
        // The dialogs sit after the scrolling body in the outer Column, and each one is shown only
        // while formType matches its name.
        if (viewModel.formType.isForm("detail")) {
            WareDetailDialogView(navHostController, viewModel)
        }
        if (viewModel.formType.isForm("setting")) {
            BottomAppConfigView(
                onDismiss = {
                    viewModel.viewModelScope.launch {
                        // The coroutine runs in viewModelScope, so it outlives the sheet. It waits
                        // 200 ms, by which time resetForm below has already run, and then reloads.
                        delay(200)
                        viewModel.reload()
                    }
                    viewModel.resetForm()
                }
            )
        }
    }

}
