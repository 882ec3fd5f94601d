/*
 * Opens the WebDAV screen for one account. The user is serialized to a JSON string with fastjson2
 * and passed in the navigation bundle under the "model" key.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import cn.eldalio.wuji.main.Router
import cn.eldalio.wuji.main.navigateTo
import cn.eldalio.wuji.module.base.model.WebDAVUser
import com.alibaba.fastjson2.JSON

internal class OpenWebDavClick(private val navHostController: NavHostController, private val user: WebDAVUser) :
    Function0<Unit> {
    override fun invoke() {
        navHostController.navigateTo(Router.WebDAV.route, bundleOf("model" to JSON.toJSONString(user)))
    }

}
