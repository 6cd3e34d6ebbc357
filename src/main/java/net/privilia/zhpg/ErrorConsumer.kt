/*
 * RxJava error handler that accepts any Throwable and does nothing with it.
 */
package net.privilia.zhpg

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
