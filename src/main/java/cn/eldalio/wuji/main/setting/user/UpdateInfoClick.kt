/*
 * Invokes viewModel.doUpdateInfo on click and adds no checks or state changes of its own.
 */
package cn.eldalio.wuji.main.setting.user

import cn.eldalio.wuji.vm.AppSettingViewModel

internal class UpdateInfoClick(private val viewModel: AppSettingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.doUpdateInfo()
    }

}
