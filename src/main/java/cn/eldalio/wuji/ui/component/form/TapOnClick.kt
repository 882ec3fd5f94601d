/*
 * Wraps a nullable click callback as a plain function; invoking it with null callback does
 * nothing.
 */
package cn.eldalio.wuji.ui.component.form

class TapOnClick(val onClick: (()->Unit)?) : () -> Unit{
    override fun invoke() {
        onClick?.invoke()
    }
}
