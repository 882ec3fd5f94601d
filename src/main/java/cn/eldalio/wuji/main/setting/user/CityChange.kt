/*
 * Replaces loginUser with a copy whose city is the edited text, leaving the other profile fields
 * unchanged.
 */
package cn.eldalio.wuji.main.setting.user

import cn.eldalio.wuji.vm.AppSettingViewModel

internal class CityChange(private val viewModel: AppSettingViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.loginUser = viewModel.loginUser.copy(city = it)
    }

}
