package cn.eldalio.wuji.main.setting.user

import cn.eldalio.wuji.vm.AppSettingViewModel

/**
 * Click handler that logs out through the view model.
 */
internal class LogoutClick(private val viewModel: AppSettingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.logout()
    }

}
