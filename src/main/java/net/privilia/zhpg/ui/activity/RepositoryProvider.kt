/*
 * Supplies LoginSession.getInstance() as a function object for lazy initialisation.
 */
package net.privilia.zhpg.ui.activity

import login.session.LoginSession

object RepositoryProvider : () -> LoginSession {
    override fun invoke() = LoginSession.getInstance()
}
