/*
 * Wraps a loaded HouseChoiceForm in a Box; used as the result mapper when the form is fetched.
 */
package app.ui.pages

import app.common.Box
import net.privilia.zhpg.entity.typg.HouseChoiceForm

object FormResultMapper : (HouseChoiceForm) -> Box<HouseChoiceForm> {

	override fun invoke(data: HouseChoiceForm): Box<HouseChoiceForm> {
		return Box(data)
	}

}
