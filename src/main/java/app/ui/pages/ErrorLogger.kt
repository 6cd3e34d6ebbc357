/*
 * Forwards each throwable it receives from an Rx stream to ErrorHandler.handleNetworkError.
 */
package app.ui.pages

import app.network.ErrorHandler
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

	override fun accept(value: Throwable) {
		ErrorHandler.handleNetworkError(value)
	}

}
