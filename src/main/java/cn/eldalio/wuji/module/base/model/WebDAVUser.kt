package cn.eldalio.wuji.module.base.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import cn.eldalio.wuji.util.MyWebdavTool
import java.util.UUID

/** A WebDAV account; the default one is the master node, and bind is the last check's result. */
@Entity
data class WebDAVUser(
    @PrimaryKey var uuid: String = UUID.randomUUID().toString(),
    var name: String = "",
    var platform: String = MyWebdavTool.PLATFORMS.last(),
    var url: String = "",
    var username: String = "",
    var password: String = "",
    var isDefault: Boolean = false,
    var bind: Boolean = false,
) {
    val masterNode: Boolean get() = isDefault
    val cloud: Boolean get() = platform == MyWebdavTool.JGY

    fun isValid(): String = when {
        url.isBlank() -> "请输入地址"
        username.isBlank() -> "请输入账号"
        password.isBlank() -> "请输入密码"
        else -> "ok"
    }
}
