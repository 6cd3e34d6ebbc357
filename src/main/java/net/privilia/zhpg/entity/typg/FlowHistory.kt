/*
 * Holds one history record parsed by Gson from the annotated keys and typed as ClientParam; only
 * executor and time are non-null.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.ClientParam
import java.util.Date

@Keep
data class FlowHistory(
  @SerializedName("zxhj") val flowName: String?,
  @SerializedName("zxr") val executor: String,
  @SerializedName("zxsj") val time: Date,
  @SerializedName("hf") val info: String?
) : ClientParam
