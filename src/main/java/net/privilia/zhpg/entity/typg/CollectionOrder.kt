/*
 * Models a collection order read by Gson from JSON whose keys differ from the property names, and
 * passes it between Android components as a Parcelable. The private step, reviewable and
 * reviewStatus ints are reached only through getStep, isReviewable and getTodoStatus, which maps
 * step to a localized string. writeToParcel and CollectionOrderCreator must keep the same field
 * order and the same presence flags.
 */
package net.privilia.zhpg.entity.typg

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.model.ClientParam

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import net.privilia.zhpg.df.R
import net.privilia.zhpg.entity.User
import net.privilia.zhpg.utils.GsonDateAdapter

import java.util.Date

@Keep
data class CollectionOrder(
    val id: String,
    @field:SerializedName("house") val hp: HouseProperty?,
    @field:SerializedName("zd") val pl: ParcelLand?,
    @field:SerializedName("typgUser") val owner: User?,
    @field:SerializedName("office") val group: WorkGroup?,
    @field:SerializedName("imageUrl") val imageUrl: String?,
    @field:SerializedName("createDate") @field:JsonAdapter(GsonDateAdapter::class) val createdTime: Date,
    @field:SerializedName("flag1") private val step: Int,
    @field:SerializedName("fhkg") private val reviewable: Int,
    @field:SerializedName("hadApply") private val reviewStatus: Int
) : Parcelable, ClientParam {

    companion object {
        /** resolveTodoStatus under the name BaseInfo calls. */
        fun getStatusText(context: Context, step: Int): String = resolveTodoStatus(context, step)

        /**
         * Only the listed steps have text. Any other value returns an empty string, for example 5
         * or a negative step.
         */
        fun resolveTodoStatus(context: Context, step: Int): String {
            return when (step) {
                0 -> context.getString(R.string.order_todo_status_0)
                1 -> context.getString(R.string.order_todo_status_1)
                2 -> context.getString(R.string.order_todo_status_2)
                3 -> context.getString(R.string.order_todo_status_3)
                4 -> context.getString(R.string.order_todo_status_4)
                7 -> context.getString(R.string.order_todo_status_7)
                9 -> context.getString(R.string.order_todo_status_9)
                11 -> context.getString(R.string.order_todo_status_11)
                21 -> context.getString(R.string.order_todo_status_21)
                24 -> context.getString(R.string.order_todo_status_24)
                26 -> context.getString(R.string.order_todo_status_26)
                29 -> context.getString(R.string.order_todo_status_29)
                else -> ""
            }
        }

        const val STEP_SURVEY_FORM_READY = 1
        const val STEP_PHOTOS_READY = 2
        const val STEP_PROPERTY_FORM_READY = 3
        const val STEP_ASSESSMENT_FORM_READY = 4
        const val STEP_PROTOCOL_READY = 7
        const val STEP_ATTACHMENTS_READY = 9
        const val STEP_PAYMENT_DONE = 26
        const val STEP_END = 29
        /**
         * 5 has no branch in resolveTodoStatus, so its status text is empty.
         */
        const val STEP_FORMS_READY = 5

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionOrder> = CollectionOrderCreator()
    }

    /**
     * The house property code comes first. The parcel land code is used only when hp or its
     * fieldCode is null.
     */
    fun getFieldCode(): String? = hp?.fieldCode ?: pl?.fieldCode

    /**
     * This is the reverse of getFieldCode: the parcel land location comes first, and hp's address
     * is the fallback.
     */
    fun getLocation(): String? = pl?.location ?: hp?.address

    fun getTodoStatus(context: Context): String =
        resolveTodoStatus(context, step)

    // An order under review counts as at least step 1.
    fun getStep(): Int = if (reviewStatus == 1 && step < 1) 1 else step

    /**
     * Only the exact value 1 counts as true. 0, 2 or any other value gives false.
     */
    val isReviewable: Boolean
        get() = reviewable == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Each nullable nested object is preceded by a 1 or 0 flag. The creator uses takeIf to
        // consume that flag and only reads the object when the flag is not 0.
        hp?.let { dest.writeInt(1); it.writeToParcel(dest, 0) } ?: dest.writeInt(0)
        pl?.let { dest.writeInt(1); it.writeToParcel(dest, 0) } ?: dest.writeInt(0)
        owner?.let { dest.writeInt(1); it.writeToParcel(dest, 0) } ?: dest.writeInt(0)
        group?.let { dest.writeInt(1); it.writeToParcel(dest, 0) } ?: dest.writeInt(0)
        dest.writeString(imageUrl)
        // The Date goes through Java serialization, and the creator casts readSerializable back to
        // Date. createdTime is non-null, so the value written is never null.
        dest.writeSerializable(createdTime)
        dest.writeInt(step)
        dest.writeInt(reviewable)
        dest.writeInt(reviewStatus)
    }

    class CollectionOrderCreator : Parcelable.Creator<CollectionOrder> {
        /**
         * Kotlin evaluates the arguments in the order they are written, which matches the write
         * order. Each takeIf reads one flag int even when the object after it is absent.
         */
        override fun createFromParcel(source: Parcel): CollectionOrder = CollectionOrder(
            source.readString()!!,
            source.takeIf { it.readInt() != 0 }?.let { HouseProperty.CREATOR.createFromParcel(it) },
            source.takeIf { it.readInt() != 0 }?.let { ParcelLand.CREATOR.createFromParcel(it) },
            source.takeIf { it.readInt() != 0 }?.let { User.CREATOR.createFromParcel(it) },
            source.takeIf { it.readInt() != 0 }?.let { WorkGroup.CREATOR.createFromParcel(it) },
            source.readString(),
            source.readSerializable() as Date,
            source.readInt(),
            source.readInt(),
            source.readInt())

        override fun newArray(size: Int): Array<CollectionOrder?> = arrayOfNulls(size)
    }

}
