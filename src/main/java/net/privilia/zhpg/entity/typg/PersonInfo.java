/*
 * Holds a person's contact and identity details as strings from the JSON keys shown: name, ID card
 * number, phone, bank card, address and group. It passes them between components as a Parcelable.
 * writeToParcel and the nested creator use the constructor's parameter order, six strings each
 * way. No field is validated or formatted here, so null or empty values are kept as given.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PersonInfo implements Parcelable {

    @SerializedName("name")
    private final String name;

    @SerializedName("idCardNo")
    private final String idCardNo;

    @SerializedName("phone")
    private final String phone;

    @SerializedName("bankCard")
    private final String bankCard;

    @SerializedName("address")
    private final String address;

    /**
     * The annotation fixes the JSON key, so the field can be renamed without changing parsing, as
     * long as "group" still matches the incoming data.
     */
    @SerializedName("group")
    private final String belongedGroup;

    public final String getAddress() {
        return address;
    }

    public final String getBankCard() {
        return bankCard;
    }

    public final String getBelongedGroup() {
        return belongedGroup;
    }

    public final String getIdCardNo() {
        return idCardNo;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PersonInfo(String name, String idCardNo, String phone, String bankCard, String address, String belongedGroup) {
        this.name = name;
        this.idCardNo = idCardNo;
        this.phone = phone;
        this.bankCard = bankCard;
        this.address = address;
        this.belongedGroup = belongedGroup;
    }

    /**
     * The six strings are written in constructor order. Because every field is a string, reading
     * them back in a different order would still succeed but would put, say, the phone into the
     * bank card slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeString(idCardNo);
        parcel.writeString(phone);
        parcel.writeString(bankCard);
        parcel.writeString(address);
        parcel.writeString(belongedGroup);
    }

    public static final Parcelable.Creator CREATOR = new PersonInfoCreator();

    public static final class PersonInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new PersonInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PersonInfo[size];
        }
    }
}
