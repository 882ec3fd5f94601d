/*
 * Shows the profile form's edit or cancel link, chosen by readonly.element when composed: while
 * read-only it offers edit through EditFormClick, otherwise cancel through CancelFormClick, which
 * reloads the stored profile.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.nav.SmallLinkText
import cn.eldalio.wuji.vm.AppSettingViewModel
import kotlin.jvm.internal.Ref

@Composable
internal fun EditCancelContent(
    readonly: Ref.BooleanRef,
    viewModel: AppSettingViewModel
) {
    if (readonly.element) {
        SmallLinkText(
            text = "编辑",
            onClick = EditFormClick(viewModel)
        )
    } else {
        SmallLinkText(
            text = "取消",
            onClick = CancelFormClick(viewModel)
        )
    }
}
