package net.privilia.zhpg

import i0.a.e
import i0.a.f
import i0.a.s.e.b.b

class ObservableTask(
        private val block: () -> Unit
) : f<Any> {
    override fun a(emitter: e<Any>) {
        block.invoke()
        (emitter as b.a).b()
    }
}
