/*
 * Draws the user section of the home screen from AppSettingViewModel: a header with edit and
 * cancel controls, the profile fields, a save button in edit mode, one row per WebDAV account,
 * then a closing two-column part. Edit mode is derived from formType on each recomposition and
 * shared as one flag with the helper composables.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.vm.AppSettingViewModel
import kotlin.jvm.internal.Ref

/** DataStore key of the message-push URL. */
const val MsgPushUrl = "MsgPushUrl"

/**
 * The user section: profile fields (edit mode while formType is "edit"), WebDAV accounts, then
 * the push-URL preview and logout.
 */
@Composable
fun UserInfoView(viewModel: AppSettingViewModel, navHostController: NavHostController) {
    // A BooleanRef boxes the flag, so EditCancelContent and InputFieldsContent get the same
    // object; it is true unless formType is "edit".
    val readonly = Ref.BooleanRef().apply { element = !viewModel.formType.isForm("edit") }
    TwoColumnView {
        Text("个人信息", fontWeight = FontWeight.Bold)
        EditCancelContent(readonly, viewModel)
    }
    InputFieldsContent(readonly, viewModel)
    if (!readonly.element) LongOkButton("保存", UpdateInfoClick(viewModel))
    // Each account row opens that account's page through OpenWebDavClick; padding follows
    // clickable, so the 8dp margin is part of the tap area.
    viewModel.webDAVUsers.forEach {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = OpenWebDavClick(navHostController, it)).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) { WebDavItemContent(it) }
    }
    TwoColumnContent(viewModel)
}
