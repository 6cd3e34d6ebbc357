package app.ui.pages

import app.network.ErrorHandler

/**
 * Sends every error from the form request to ErrorHandler.handleNetworkError.
 */
object ErrorLogger : i0.a.r.b<Throwable> {

	override fun a(value: Throwable) {
		ErrorHandler.handleNetworkError(value)
	}

}
