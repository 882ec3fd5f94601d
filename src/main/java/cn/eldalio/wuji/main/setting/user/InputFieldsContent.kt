/*
 * Renders the four profile rows (nickname, WeChat, QQ and city) from viewModel.loginUser, all
 * sharing one readonly flag read at composition time. Each row's change handler writes a copied
 * loginUser back to the view model, so every field's value comes from that single object rather
 * than from local state.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.vm.AppSettingViewModel
import kotlin.jvm.internal.Ref

@Composable
internal fun InputFieldsContent(readonly: Ref.BooleanRef, viewModel: AppSettingViewModel) {
    InputItemView(
        title = "昵称",
        readonly = readonly.element,
        value = viewModel.loginUser.nickname,
        onChange = NicknameChange(viewModel)
    )
    InputItemView(
        title = "微信",
        readonly = readonly.element,
        value = viewModel.loginUser.wechat,
        onChange = WechatChange(viewModel)
    )
    InputItemView(
        title = "QQ",
        readonly = readonly.element,
        value = viewModel.loginUser.qq,
        onChange = QqChange(viewModel)
    )
    InputItemView(
        title = "城市",
        readonly = readonly.element,
        value = viewModel.loginUser.city,
        onChange = CityChange(viewModel)
    )
}
