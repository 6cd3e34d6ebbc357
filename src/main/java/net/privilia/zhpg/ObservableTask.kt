/*
 * Runs the block when subscribed, then completes without emitting items; if the block throws,
 * onComplete is skipped.
 */
package net.privilia.zhpg

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableTask(
        private val block: () -> Unit
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        block.invoke()
        emitter.onComplete()
    }
}
