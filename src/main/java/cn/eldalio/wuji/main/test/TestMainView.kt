/*
 * Shows a two-tab test screen; each tab writes "v1" or "v2" into the view model's Compose-backed
 * pageType, which drives both tab highlighting and whether TestV1 or TestV2 is composed in the
 * body.
 */
package cn.eldalio.wuji.main.test

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.nav.NavItemView
import cn.eldalio.wuji.ui.component.nav.SubAppMainPageView

@Composable
fun TestMainView(navHostController: NavHostController) {
    val viewModel: TestMainViewViewModel = hiltViewModel()
    // Called directly in the composable body, so it runs on every recomposition of this function,
    // not only the first.
    viewModel.tryReload("main")
    SubAppMainPageView(
        navHostController,
        {
            Row(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                NavItemView("页面1", 60959, viewModel.pageType == "v1", Modifier.weight(1.0f)) {
                    viewModel.pageType = "v1"
                }
                NavItemView("页面2", 62361, viewModel.pageType == "v2", Modifier.weight(1.0f)) {
                    viewModel.pageType = "v2"
                }
            }
        },
        title = "测试"
    ) {
        // While pageType keeps its starting value "home", neither branch matches, so the body
        // stays empty and no tab is highlighted.
        if (viewModel.pageType == "v1") {
            TestV1()
        }
        if (viewModel.pageType == "v2") {
            TestV2()
        }
    }
}
