package cn.eldalio.wuji.main.setting.user

import cn.eldalio.wuji.model.FormType
import cn.eldalio.wuji.vm.AppSettingViewModel

/**
 * Leaves edit mode by resetting formType to an empty FormType and showing the stored profile again.
 */
internal class CancelFormClick(private val viewModel: AppSettingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.formType = FormType("")
        viewModel.reloadData()
    }

}
