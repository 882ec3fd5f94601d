/*
 * Screen that edits one setting, the message-push URL, through AppSettingViewModel's key-value
 * store under the key MsgPushUrl.
 */
package cn.eldalio.wuji.main.setting.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.main.setting.user.MsgPushUrl
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.util.goBack
import cn.eldalio.wuji.vm.AppSettingViewModel

/**
 * Edits the message-push URL that the user section previews.
 */
@Composable
fun NotifySettingView(navHostController: NavHostController) {
    val viewModel: AppSettingViewModel = hiltViewModel()
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("消息推送") {
            goBack(navHostController)
        }
        // No scroll here, as the page holds a single field.
        Column(modifier = Modifier.padding(10.dp)) {
            // readonly = false makes the field editable; value falls back to an empty string when
            // nothing is saved, and each change goes to saveKv as it is typed, with no separate
            // save step.
            InputItemView(
                title = "新消息推送",
                readonly = false,
                value = viewModel.kv(MsgPushUrl, ""),
                onChange = { viewModel.saveKv(MsgPushUrl, it) }
            )
        }
    }
}
