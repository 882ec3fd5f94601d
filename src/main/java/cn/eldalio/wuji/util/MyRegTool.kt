package cn.eldalio.wuji.util

import java.util.regex.Pattern

fun isValidEmail(email: String): Boolean {
    val pattern = Pattern.compile("^.+@.+\\.[A-Za-z]+\$")
    val matcher = pattern.matcher(email)
    return matcher.matches()
}
