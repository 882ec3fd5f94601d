/*
 * Callable object whose invocation terminates the JVM with exit status 1.
 */
package cn.eldalio.wuji.ui.component.form

import kotlin.system.exitProcess

object WelcomeDialogExit : () -> Unit {
    override fun invoke() {
        exitApp()
    }

    fun exitApp() {
        // Nonzero status; exitProcess never returns, so callers continue nowhere.
        exitProcess(1)
    }


}
