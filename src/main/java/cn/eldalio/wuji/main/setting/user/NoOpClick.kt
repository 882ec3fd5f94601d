/*
 * Does nothing when invoked; as an object, one instance serves every caller.
 */
package cn.eldalio.wuji.main.setting.user

internal object NoOpClick : Function0<Unit> {
    override fun invoke() {

    }
}
