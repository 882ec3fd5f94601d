/*
 * Puts the profile form into edit mode by assigning the view model a FormType tagged "edit".
 */
package cn.eldalio.wuji.main.setting.user

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.vm.AppSettingViewModel

internal class EditFormClick(private val viewModel: AppSettingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.formType = FormType("edit")
    }

}
