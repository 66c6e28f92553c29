package cn.jaldera.vod.ui.play

import com.blankj.utilcode.util.ToastUtils
import app.config.data.toast.ToastSource

class PlayToastRunnable(private val source: ToastSource) : Runnable {
    /**
     * Text is read on each run, not at construction time.
     */
    override fun run() {
        // Uses the format overload with no arguments
        ToastUtils.showShort(source.text(), *emptyArray<Any>())
    }
}
