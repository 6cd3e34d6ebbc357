package net.privilia.zhpg

import h0.e.b.t
import h0.e.b.y.a
import h0.e.b.y.c
import java.util.Date

class DateTypeAdapter : t<Date>() {
    override fun a(`in`: a): Date = Date(`in`.N())

    override fun b(out: c, value: Date) {
        out.M(value.time)
    }
}
