package app.client.core.ui.activity

import app.common.Box
import app.order.review.LoginInfoWrapper
import net.privilia.zhpg.entity.LoginInfo

/**
 * The login reply's transformer as the login screen names it: boxes the LoginInfo (see
 * LoginInfoWrapper) so an absent one can travel through RxJava.
 */
object LoginResultMapper : (LoginInfo) -> Box<LoginInfo> by LoginInfoWrapper.INSTANCE
