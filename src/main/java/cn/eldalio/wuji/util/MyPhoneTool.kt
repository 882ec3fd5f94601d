/*
 * Exposes device and locale details from android.os.Build and Locale as read-only properties that
 * are re-read on each access. Every String property catches any exception and returns an empty
 * string, so callers get text rather than a thrown error. did concatenates four of those
 * properties and so follows their values.
 */
package cn.eldalio.wuji.util

import android.os.Build
import java.util.Locale

object MyPhoneTool {
    val deviceName: String
        get() {
            return try {
                Build.DEVICE
            } catch (e: Exception) {
                ""
            }
        }

    val modelName: String
        get() {
            return try {
                Build.MODEL
            } catch (e: Exception) {
                ""
            }
        }

    val systemVersion: String
        get() {
            return try {
                Build.VERSION.RELEASE
            } catch (e: Exception) {
                ""
            }
        }

    val brand: String
        get() {
            return try {
                Build.BRAND
            } catch (e: Exception) {
                ""
            }
        }

    val manufacturer: String
        get() {
            return try {
                Build.MANUFACTURER
            } catch (e: Exception) {
                ""
            }
        }

    val sdkVersion: String
        get() {
            return try {
                Build.VERSION.SDK
            } catch (e: Exception) {
                ""
            }
        }

    val systemLanguage: String
        get() {
            return try {
                Locale.getDefault().language
            } catch (e: Exception) {
                ""
            }
        }

    /**
     * This getter has no try, so any exception from Locale reaches the caller.
     */
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()

    /**
     * No separator is placed between parts, so boundaries are ambiguous: brand "ab" with model "c"
     * gives the same prefix as "a" with "bc".
     */
    val did: String
        get() = "$brand$modelName$systemVersion$sdkVersion"
}
