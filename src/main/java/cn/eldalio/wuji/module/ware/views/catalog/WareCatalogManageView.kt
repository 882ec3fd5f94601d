/*
 * Two Compose screens for ware catalogs share one view model type from hiltViewModel. The list
 * screen shows each catalog, opens the edit screen for a tapped entry or for a new blank model,
 * and reorders entries through a sort dialog. The edit screen rebuilds its model from a JSON
 * string passed under the bundle key "model", then saves or deletes it. In both screens, the view
 * model's formType decides which dialog, if any, is shown.
 */
package cn.eldalio.wuji.module.ware.views.catalog

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import cn.eldalio.wuji.main.navigateTo
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.model.WareCatalogModel
import cn.eldalio.wuji.module.ware.route.WareRouter
import cn.eldalio.wuji.module.ware.vm.WareCatalogViewModel
import cn.eldalio.wuji.ui.component.form.DeleteDialog
import cn.eldalio.wuji.ui.component.form.GroupView
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.ui.component.form.LongCancelButton
import cn.eldalio.wuji.ui.component.form.LongDeleteButton
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.form.SortDialogView
import cn.eldalio.wuji.ui.component.nav.BigHeaderView
import cn.eldalio.wuji.ui.component.nav.DeleteText
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.ui.component.nav.VerticalRow
import cn.eldalio.wuji.util.Blank

import com.alibaba.fastjson2.JSON

@Composable
fun WareCatalogManageView(navHostController: NavHostController) {
    val model = hiltViewModel<WareCatalogViewModel>()
    // Because this call sits directly in the composable body, it runs on every recomposition of
    // the screen, not only once.
    model.tryReload()
    Column(modifier = Modifier) {
        BigHeaderView("物品类别") {
        }
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 80.dp)
        ) {
            // Each catalog is serialized to JSON under the key "model", and WareCatalogEditView
            // parses it back with that same key.
            model.datalist.forEach { item ->
                GroupView(Modifier.clickable {
                    navHostController.navigateTo(WareRouter.WareCatalogEdit.route, bundleOf("model" to JSON.toJSONString(item)))
                }, verticalPadding = 15.dp) {
                    TwoColumnView {
                        VerticalRow {
                            Text(text = item.name, fontWeight = FontWeight.Medium)
                            Blank(5.dp)
                        }
                    }
                }
            }
            LongCancelButton("添加") {
                // A blank WareCatalogModel opens the same edit route, and the edit screen then
                // uses isAddPage to pick the add title and hide delete.
                navHostController.navigateTo(WareRouter.WareCatalogEdit.route, bundleOf("model" to JSON.toJSONString(WareCatalogModel())))
            }
            // Setting formType to sort makes the block below show the dialog on the next
            // recomposition.
            DeleteText("排序") { model.formType = FormType.sort() }
            if (model.formType.isSort()) {
                // Completing passes the reordered result to doSort and then resets formType to
                // close the dialog, while the trailing dismiss lambda only resets formType.
                SortDialogView(title = "排序", datalist = model.datalist.map { it.toSelect() }, completeAction = {
                    model.doSort(it)
                    model.formType = FormType()
                }) {
                    model.formType = FormType()
                }
            }
        }
    }
}

@Composable
fun WareCatalogEditView(navHostController: NavHostController, arguments: Bundle?) {
    val model = hiltViewModel<WareCatalogViewModel>()
    // This also runs on every recomposition while the bundle holds "model", so initModel receives
    // a freshly parsed copy each time, and a null bundle or missing key skips the call.
    arguments?.getString("model")?.let { model.initModel(JSON.parseObject(it, WareCatalogModel::class.java)) }
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        BigHeaderView(title = if (model.isAddPage()) "添加类别" else "编辑类别") {}
        GroupView {
            InputItemView(
                label = "类别名称",
                value = model.editItem.name,
                onValueChange = { model.editItem = model.editItem.copy(name = it) }
            )
        }
        Blank()
        LongOkButton(text = "保存", onClick = { model.save(navHostController) })
        // The delete button shows only for an existing catalog, and tapping it sets formType to
        // delete so the dialog below opens.
        if (!model.isAddPage()) {
            Blank()
            LongDeleteButton { model.formType = FormType.delete() }
        }
        // Deleting asks first; the view model refuses while wares use the catalog.
        if (model.formType.isDelete) {
            // Confirming hands the controller to doDelete, and dismissing calls resetForm.
            DeleteDialog(onOKClick = { model.doDelete(navHostController) }) {
                model.resetForm()
            }
        }
    }
}
