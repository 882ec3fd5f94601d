/*
 * Renders a settings form for the ware module's app configuration, edited through the editItem
 * held by WareAppConfigViewModel. Every control's update callback replaces editItem with a copy
 * that differs in one field, so edits build up in the view model and are handed on only when the
 * save button calls viewModel.save. BottomAppConfigView puts the form inside a scrolling bottom
 * dialog, and AppConfigView renders the form itself, with the save button below the group of
 * controls.
 */
package cn.eldalio.wuji.module.ware.views.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.module.ware.views.biz.WareDataUtil
import cn.eldalio.wuji.module.ware.vm.WareAppConfigViewModel
import cn.eldalio.wuji.ui.component.form.AdderView
import cn.eldalio.wuji.ui.component.form.BottomDialogView
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.form.MultiSelectItemView
import cn.eldalio.wuji.ui.component.form.SelectItemView
import cn.eldalio.wuji.ui.component.form.SwitchItemView
import cn.eldalio.wuji.ui.component.form.ZeroGroupView
import cn.eldalio.wuji.util.SelectUtil

@Composable
fun BottomAppConfigView(onDismiss: () -> Unit){
   val viewModel: WareAppConfigViewModel = hiltViewModel()
   // Closing without saving brings back the stored config.
   BottomDialogView(title = "个性化设置", scroll = true, onDismiss = { viewModel.reload(); onDismiss() }) {
       // The form gets the caller's plain onDismiss rather than the reloading lambda above, so a
       // dismissal started from inside the form, such as through save, does not call reload.
       AppConfigView(onDismiss = onDismiss)
   }
}

@Composable
fun AppConfigView(
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    onDismiss: () -> Unit
) {
    val viewModel: WareAppConfigViewModel = hiltViewModel()
    // This call sits directly in the composable body, so it runs on every recomposition, not only
    // the first.
    viewModel.tryReload()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding parameter reaches only this group, not the save button below it.
        ZeroGroupView(padding = padding) {
            MultiSelectItemView(
                title = "主页物品状态",
                selectedItems = viewModel.editItem.defaultStates,
                update = { viewModel.editItem = viewModel.editItem.copy(defaultStates = it)},
                items = SelectUtil.WARE_STATUS,
                maxCount = 100
            )
            SelectItemView(
                title = "默认排序方式",
                selectedId = viewModel.editItem.defaultSortType,
                update = {
                    viewModel.editItem = viewModel.editItem.copy(defaultSortType = it)
                },
                items = WareDataUtil.sortTypes,
            )
            SwitchItemView(
                "主页默认显示搜索",
                viewModel.editItem.defaultOpenCondition,
                update = {
                    viewModel.editItem = viewModel.editItem.copy(defaultOpenCondition = it)
                }
            )
            // The adder gets bounds 10 and 40, and the size-list adder below gets the same range.
            AdderView(
                "统计区字体大小",
                viewModel.editItem.fontSize,
                min = 10,
                max = 40,
                update = {
                    viewModel.editItem = viewModel.editItem.copy(fontSize = it)
                }
            )
            AdderView(
                "列表数字大小",
                viewModel.editItem.listFontSize,
                min = 10,
                max = 40,
                update = {
                    viewModel.editItem = viewModel.editItem.copy(listFontSize = it)
                }
            )
        }
        LongOkButton(text = "保存"){
            // Only this callback hands editItem to the view model's save together with onDismiss.
            viewModel.save(onDismiss)
        }
    }
}
