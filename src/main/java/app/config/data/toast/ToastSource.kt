/*
 * Supplies toast text lazily, so each showing reads its current value.
 */
package app.config.data.toast

/**
 * Gives the text of a toast when it is shown.
 */
fun interface ToastSource {
    fun text(): String
}
