/*
 * Main screen of the ware module. Four bottom-bar entries switch vm.pageType, and the body shows
 * the page whose predicate matches. An upgrade dialog is drawn on top while vm.formType is the
 * upgrade form. The add page and the settings page send the user back home when they finish by
 * setting pageType to a home FormType.
 */
package cn.eldalio.wuji.module.ware.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.module.ware.views.catalog.WareCatalogManageView
import cn.eldalio.wuji.module.ware.views.home.IconData
import cn.eldalio.wuji.module.ware.views.home.WareHomeView
import cn.eldalio.wuji.module.ware.views.style.AppConfigView
import cn.eldalio.wuji.module.ware.views.ware.WareDataEditView
import cn.eldalio.wuji.module.ware.vm.WareMasterViewModel
import cn.eldalio.wuji.ui.component.form.FormDialog
import cn.eldalio.wuji.ui.component.nav.NavItemView
import kotlin.jvm.internal.Ref

@Composable
fun TimeworkMainView(navController: NavHostController) {
    val vm: WareMasterViewModel = hiltViewModel()
    // The view model wrapped in a Ref.ObjectRef, the form in which the three bar action objects
    // take it.
    val viewModel = Ref.ObjectRef<WareMasterViewModel>().apply { element = vm }
    Scaffold(
        bottomBar = {
            Row(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                // The home entry is built inline rather than through NavItemView; a tap anywhere
                // in its column switches to home.
                Column(
                    Modifier.weight(1.0f).clickable { vm.pageType = FormType("home") }.padding(vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconData()
                    Text(text = "首页", fontSize = 10.sp, lineHeight = 10.sp)
                }
                // Each entry takes a quarter of the bar through weight 1, and its selected flag
                // comes from the same predicate the body uses.
                NavItemView("添加", 0xF067, vm.isAddPage(), Modifier.weight(1.0f), TimeworkMainViewAddAction(viewModel))
                NavItemView("类别", 0xF03A, vm.isCatalogPage(), Modifier.weight(1.0f), TimeworkMainViewCatalogAction(viewModel))
                NavItemView("设置", 0xF013, vm.isSettingPage(), Modifier.weight(1.0f), TimeworkMainViewSettingAction(viewModel))
            }
        }
    ) {
        Box(Modifier.padding(it)) {
            // The first true predicate wins; if none holds, the body stays empty.
            when {
                vm.isHomePage() -> WareHomeView(navController)
                vm.isAddPage() -> WareDataEditView(navController) { vm.pageType = FormType("home") }
                vm.isCatalogPage() -> WareCatalogManageView(navController)
                vm.isSettingPage() -> AppConfigView(padding = 10.dp) { vm.pageType = FormType("home") }
            }
        }
    }
    if (vm.formType.isForm("upgrade")) {
        // Confirm and dismiss both call resetForm; no upgrade step is started from here.
        FormDialog("发现新版本", vm::resetForm, vm::resetForm) { Text("有新版本可以升级了") }
    }
}
