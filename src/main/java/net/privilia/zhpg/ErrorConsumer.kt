package net.privilia.zhpg

import i0.a.r.b

object ErrorConsumer : b<Throwable> {
    override fun a(t: Throwable) {}
}
