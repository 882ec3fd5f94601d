/*
 * Shows a fixed privacy-policy text on a full-screen, scrollable page with a header. PrivatePolicy
 * builds the page frame, with its surface background, header and scroll container. It then hands
 * the text itself to PrivatePolicyView, which renders PRIVATE_DATA as one Text. The only state
 * kept is the scroll position remembered during composition.
 */
package cn.eldalio.wuji.module.base.views.docs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.util.goBack

/**
 * The whole policy is a single string. Its blank lines and numbered section breaks come only from
 * the embedded newline characters, not from separate composables.
 */
val PRIVATE_DATA =
    "APP 名称：记物\n开发者名称：示例工作室\n注册地址：示例省示例市示例路1号\n联系方式：privacy@contact.example\n信息保护负责人联系电话：000-0000-0000\n\n生效日期：2024-12-16\n更新日期：2024-12-16\n\n感谢使用本产品。我们非常重视用户的隐私保护，我们绝不会在未经允许的情景下收集您的任何隐私内容。本文尽可能简短，强烈建议您认真阅读本文。\n如果您不同意以下隐私政策，请立即停止使用或访问我们的产品和服务。若您对其有任何问题，请联系：privacy@contact.example\n\n本文将从以下方面逐一介绍：\n1.权限列表及用途\n2.收集的数据\n3.不会收集的数据\n4.收集数据的使用规则\n5.个人信息的查询、更正、删除\n6.对未成年人的保护\n7.隐私政策的更改\n8.第三方 SDK\n\n\n一：权限列表及用途\n\n(1) 剪切版权限，用于设置相关内容到剪切板，方便用户快速复制相关信息\n\n二：我们收集的数据\n\n暂时未收集用户任何隐私数据，仅作为一个工具为用户进行服务\n\n三: 我们不会收集的数据\n\nAPP主要是做一个本地工具为大家提供服务，不会收集用户手机号、地理位置、ip地址等无关的用户隐私数据，我们也不会给用户发送任何短信验证码\n\n四: 我们收集数据的使用规则\n\n(1) 我们不会收集和使用您的个人信息，以提供更好的服务。在此，我们承诺合法、合理、必要的原则，维护您的个人隐私。我们收集的个人信息范围仅限于与提供服务相关的信息，并且将遵循最小化原则，仅在必要时收集必要的信息。个人信息收集范围、方式、以及目的在本隐私政策中明确说明，不会超出明示的目的范围使用。\n(2) 我们承诺，我们不会向任何第三方共享、转让您的个人数据。\n\n五: 个人信息的查询、更正、删除\n\n(1). 默认情况下我们仅在手机本地存储了您的使用数据，这些数据会随着APP的卸载而被删除\n(3). 如果您想删除您的数据，只要移除APP即可\n\n六: 对未成年人的保护\n\n(1). 我们非常重视对未成年人个人信息的保护。根据相关法律法规的规定，收集、使用未满14周岁的未成年人的个人信息，需由监护人授权同意；收集、使用已满 14 周岁未满 18 周岁的未成年人个人信息，可由监护人授权同意或自行授权同意。\n(2). 如您为未成年人（尤其是不满 14 周岁的未成年人），我们要求您请您的父母或其他监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供信息。\n(3). 如您是未成年人的监护人，请您关注您所监护的未成年人是否是在您授权同意之后使用我们的产品或服务。如果您对您所监护的未成年人的个人信息有疑问，请通过本隐私政策载明的方式与我们联系。\n\n七: 隐私政策的更改\n\n(1). 如果决定更改隐私政策，我们会在本政策中、网站中、APP 中以及我们认为适当的位置发布这些更改，以便您了解我们收集使用个人信息的目的、方式、范围发生的变化。\n(2). 我们可能会不定期修改和更新本隐私政策，您可以随时访问本页面查询最新版本的隐私政策。\n\n八: 第三方SDK\n\n暂无\n\n\n"

@Composable
fun PrivatePolicy(navHostController: NavHostController) {
    Scaffold { it ->
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            HeaderView("App隐私政策") {
                goBack(navHostController)
            }
            // Modifier order matters here. The 10dp padding sits outside the scroll viewport. The
            // bottom 80dp padding comes after verticalScroll, so it becomes part of the scrolled
            // content and lets the last lines scroll up clear of the bottom edge.
            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 80.dp)
            ) {
                PrivatePolicyView()
            }
        }
    }
}

/**
 * PrivatePolicyView adds no scrolling of its own, so a caller showing the full text must wrap it
 * in a scrolling container, as PrivatePolicy does.
 */
@Composable
fun PrivatePolicyView() {
    Column {
        // The text uses the theme's primary color and is drawn over the surface background set in
        // PrivatePolicy.
        Text(text = PRIVATE_DATA, color = MaterialTheme.colorScheme.primary)
    }
}
