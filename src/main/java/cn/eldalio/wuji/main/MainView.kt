/*
 * Builds the home screen: a scrolling column with the logo and title, one row per destination, and
 * the user section at the bottom. Each row navigates to a Router route; MainItemView draws an icon
 * and a label and turns the whole row into a tap target. The AppSettingViewModel obtained here is
 * also handed to UserInfoView, so both draw from one instance.
 */
package cn.eldalio.wuji.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.main.setting.user.UserInfoView
import cn.eldalio.wuji.ui.component.nav.AppLogoView
import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.radius
import cn.eldalio.wuji.vm.AppSettingViewModel

/**
 * The hub: the ware module, the settings pages and the user section.
 */
@Composable
fun MainView(navController: NavHostController) {
    val viewModel: AppSettingViewModel = hiltViewModel()
    // Sits in the composable body, so it runs on every recomposition, not once.
    viewModel.tryReload()
    // Padding comes after verticalScroll, so the 10dp inset scrolls with the content.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).verticalScroll(rememberScrollState())
            .padding(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppLogoView(40.dp)
            Blank(10.dp)
            Text("记物", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // The number is the icon code handed to IconView; the two policy rows below share one
        // code.
        MainItemView("我的物品", 61668) { navController.navigate(Router.Time.route) }
        MainItemView("WebDAV账号", 62030) { navController.navigate(Router.WebDAVManage.route) }
        MainItemView("本地备份", 59923) { navController.navigate(Router.LocalBackup.route) }
        MainItemView("消息推送", 61871) { navController.navigate(Router.NotifySetting.route) }
        MainItemView("常见问题", 60959) { navController.navigate(Router.Question.route) }
        MainItemView("用户协议", 62361) { navController.navigate(Router.UserPolicy.route) }
        MainItemView("隐私政策", 62361) { navController.navigate(Router.PrivatePolicy.route) }
        Blank(10.dp)
        UserInfoView(viewModel, navController)
    }
}

@Composable
fun MainItemView(label: String, icon: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp vertical padding is inside the tap area.
    Row(
        Modifier.fillMaxWidth().radius(8.dp).clickable { onClick() }.padding(vertical = 12.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The icon is sized in sp, so it scales with the user's font setting like the label.
        IconView(icon, 18.sp, themeColor)
        Blank(10.dp)
        Text(text = label, fontWeight = FontWeight.Medium)
    }
}
