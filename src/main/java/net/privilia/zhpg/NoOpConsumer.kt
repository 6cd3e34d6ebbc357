package net.privilia.zhpg

import i0.a.r.b

object NoOpConsumer : b<Any> {
    override fun a(t: Any?) {}
}
