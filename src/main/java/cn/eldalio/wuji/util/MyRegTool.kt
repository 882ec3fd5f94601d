/*
 * Loose email check: any text, "@", text, a dot, then letters only.
 */
package cn.eldalio.wuji.util

import java.util.regex.Pattern

fun isValidEmail(email: String): Boolean {
    return Pattern.compile("^.+@.+\\.[A-Za-z]+\$").matcher(email).matches()
}
