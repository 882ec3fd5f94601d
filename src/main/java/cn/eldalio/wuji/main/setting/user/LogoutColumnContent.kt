/*
 * Lays out a column with a message-push row followed by a full-width logout tag. The push row
 * passes MsgPushUrl and an empty string to viewModel.kv and shows the result in preview mode. Its
 * input slot is empty, so the row only displays the value. Logout is handed to LogoutClick.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import cn.eldalio.wuji.ui.component.form.FormItemView
import cn.eldalio.wuji.ui.component.form.SmallNoBorderInputView
import cn.eldalio.wuji.ui.component.nav.TagView
import cn.eldalio.wuji.ui.component.nav.VerticalRow
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.vm.AppSettingViewModel

@Composable
internal fun LogoutColumnContent(viewModel: AppSettingViewModel) = Column {
    VerticalRow(
        headBlank = 10.dp,
        composeItem = {
            FormItemView(
                title = "新消息推送",
                readonly = false,
                preView = {
                    SmallNoBorderInputView(
                        preView = true,
                        value = viewModel.kv(MsgPushUrl, ""),
                        placeholder = "例如：http://127.0.0.1:5700/set_msg"
                    )
                }, microLine = true,
                input = {})
        }
    )
    // deleteColor and a border set this action apart from the push row above.
    TagView(
        "退出登录",
        backColor = deleteColor,
        onClick = LogoutClick(viewModel),
        fullDeploy = true,
        border = true
    )
}
