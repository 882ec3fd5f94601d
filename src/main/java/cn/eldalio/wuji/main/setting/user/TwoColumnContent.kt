/*
 * Places LogoutColumnContent in the content slot of TwoColumnView and passes the same view model
 * through unchanged.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.vm.AppSettingViewModel

@Composable
internal fun TwoColumnContent(viewModel: AppSettingViewModel) {
    TwoColumnView(
        content = {
            LogoutColumnContent(viewModel)
        }
    )
}
