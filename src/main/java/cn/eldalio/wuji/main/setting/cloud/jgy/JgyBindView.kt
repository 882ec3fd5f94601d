/*
 * Form for binding a Jianguoyun account: both fields edit the view model's loginUser, and the
 * button hands onDismiss to doBind.
 */
package cn.eldalio.wuji.main.setting.cloud.jgy

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.ui.component.form.LongOkButton

/** Jianguoyun account and app password; a successful bind calls onDismiss. */
@Composable
fun JgyBindView(onDismiss: () -> Unit) {
    val viewModel: JgyBindViewModel = hiltViewModel()
    val user = viewModel.loginUser
    // Each keystroke stores a copy with one field changed, so the other field keeps its value.
    InputItemView(label = "坚果云账号", value = user.username, onValueChange = { viewModel.loginUser = user.copy(username = it) })
    InputItemView(label = "应用密码", value = user.password, onValueChange = { viewModel.loginUser = user.copy(password = it) })
    LongOkButton("绑定") { viewModel.doBind(onDismiss) }
}
