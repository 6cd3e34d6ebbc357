/*
 * RxJava consumer that accepts any item, null included, and ignores it.
 */
package net.privilia.zhpg

import io.reactivex.functions.Consumer

object NoOpConsumer : Consumer<Any> {
    override fun accept(t: Any?) {}
}
