package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 补偿计算单
@Keep
data class CompensationForm (
    @SerializedName("cqr") val owner: String, //产权人
    @SerializedName("address") val address: String?, //房屋座落
    @SerializedName("tdxz") val landType: String?, //土地性质
    @SerializedName("tdytxzArea1") val landCompensationArea1: String?, //土地用途、补偿面积1
    @SerializedName("tdytxzUnitPrice1") val landCompensationUnitPrice1: String?, //土地用途、补偿面积1 单价
    @SerializedName("tdytxzCount1") val landCompensationPrice1: String?, //土地用途、补偿面积1 小计
    @SerializedName("tdytxzArea2") val landCompensationArea2: String?, //土地用途、补偿面积2
    @SerializedName("tdytxzUnitPrice2") val landCompensationUnitPrice2: String?, //土地用途、补偿面积2 单价
    @SerializedName("tdytxzCount2") val landCompensationPrice2: String?, //土地用途、补偿面积2 小计
    @SerializedName("tdytxzArea3") val landCompensationArea3: String?, //土地用途、补偿面积3
    @SerializedName("tdytxzUnitPrice3") val landCompensationUnitPrice3: String?, //土地用途、补偿面积3 单价
    @SerializedName("tdytxzCount3") val landCompensationPrice3: String?, //土地用途、补偿面积3 小计
    @SerializedName("tdytxzArea4") val landCompensationArea4: String?, //土地用途、补偿面积4
    @SerializedName("tdytxzUnitPrice4") val landCompensationUnitPrice4: String?, //土地用途、补偿面积4 单价
    @SerializedName("tdytxzCount4") val landCompensationPrice4: String?, //土地用途、补偿面积4 小计
    @SerializedName("tdxj1") val landTotalArea: String?, //土地总计 面积
    @SerializedName("tdxj2") val landTotalPrice: String?, //土地总计 金额
    @SerializedName("selfHouses") val assessedHouses: List<AssessedHouse>?, //自有房屋
    @SerializedName("fwmjhj1") val assessedHousesTotalArea: String?, //自有房屋 合计 面积
    @SerializedName("fwpgzhj1") val assessedHousesTotalPrice: String?, //自有房屋 合计 金额
    @SerializedName("unitHouses") val collectiveHouses: List<AssessedHouse>?, //单位房屋
    @SerializedName("fwmjhj2") val collectiveHousesTotalArea: String?, //单位房屋 合计 面积
    @SerializedName("fwpgzhj2") val collectiveHousesTotalPrice: String?, //单位房屋 合计 金额
    @SerializedName("businessHouses") val commercialHouses: List<AssessedHouse>?, //商住房屋
    @SerializedName("fwmjhj3") val commercialHousesTotalArea: String?, //商住房屋 合计 面积
    @SerializedName("fwpgzhj3") val commercialHousesTotalPrice: String?, //商住房屋 合计 金额
    @SerializedName("tags") val additions: List<AssessedAddition>?, //附属物列表
    @SerializedName("fswhj") val additionsTotalPrice: String?, //附属物 合计 金额
    @SerializedName("pgzhj") val assessedTotalPrice: String?, //评估总金额
    @SerializedName("sdbzx") val waterElectricitySubsidies: List<Subsidy>?, //水电补助项
    @SerializedName("sddxqybzhj") val waterElectricityTotalPrice: String?, //水电补助 合计 金额
    @SerializedName("bqbzx") val relocationSubsidyName: String?, //搬迁补助项
    @SerializedName("bqbzjs") val relocationSubsidyValue: String?, //搬迁补助 计数 -> 面积
    @SerializedName("bqbzbz") val relocationSubsidyUnitPrice: String?, //搬迁补助 单价
    @SerializedName("bqbzje") val relocationSubsidyPrice: String?, //搬迁补助 金额
    @SerializedName("lsazbzx") val temporarySubsidyName: String?, //临时安置补助项
    @SerializedName("lsazbzjs") val temporarySubsidyValue: String?, //临时安置补助 计数 -> 面积
    @SerializedName("lsazbzbz") val temporarySubsidyUnitPrice: String?, //临时安置补助 单价
    @SerializedName("lsazbzje") val temporarySubsidyPrice: String?, //临时安置补助 金额
    @SerializedName("asqyjlx1") val signed1SubsidyName: String?, //按时签约奖励补助项
    @SerializedName("asqyjljs1") val signed1SubsidyValue: String?, //按时签约奖励计数 -> 面积
    @SerializedName("aqysjdtzzb") val signed1SubsidyUnitPrice: String?, //按时签约奖励
    @SerializedName("asqyjlje1") val signed1SubsidyPrice: String?, //按时签约奖励金额
    @SerializedName("asqyjlx2") val signed2SubsidyName: String?, //自动拆除奖励补助项
    @SerializedName("zgdsjnqd") val signed2SubsidyValue: String?, //自动拆除奖励计数 -> 面积
    @SerializedName("asqyjlbz2") val signed2SubsidyUnitPrice: String?, //自动拆除奖励单价
    @SerializedName("asqyjlje2") val signed2SubsidyPrice: String?, //自动拆除奖励金额
    @SerializedName("zjpmbzx1") val modified1StorefrontSubsidyName: String?, //改门面补助项
    @SerializedName("zgpmbzjs") val modified1StorefrontSubsidyValue: String?, //改门面补助计数 -> 面积
    @SerializedName("zgpmbzbz1") val modified1StorefrontSubsidyUnitPrice: String?, //改门面补助单价
    @SerializedName("zgpmbzje1") val modified1StorefrontSubsidyPrice: String?, //改门面补助金额
    @SerializedName("zjpmbzx2") val modified2StorefrontSubsidyName: String?, //修复外墙补助项
    @SerializedName("tpfzwjysy") val modified2StorefrontSubsidyValue: String?, //修复外墙补助计数 铺面
    @SerializedName("zgpmbzbz2") val modified2StorefrontSubsidyUnitPrice: String?, //修复外墙补助单价
    @SerializedName("zgpmbzje2") val modified2StorefrontSubsidyPrice: String?, //修复外墙补助金额
    @SerializedName("zjpmbzx3") val modified3StorefrontSubsidyName: String?, //粉饰外墙补助项
    @SerializedName("yeyrljscmj") val modified3StorefrontSubsidyValue: String?, //粉饰外墙补助计数 -> 面积
    @SerializedName("zgpmbzbz3") val modified3StorefrontSubsidyUnitPrice: String?, //粉饰外墙补助单价
    @SerializedName("zgpmbzje3") val modified3StorefrontSubsidyPrice: String?, //粉饰外墙补助金额
    @SerializedName("tctybzx") val suspensionSubsidyName: String?, //停产停业补助项
    @SerializedName("tctybzxj") val suspensionTotalSubsidy: String?, //停产停业补助 计数 -> 小计
    @SerializedName("xm1") val suspensionName1: String?, //停产停业补助 工商类型1
    @SerializedName("area1") val suspensionArea1: String?, //停产停业补助 占地面积1
    @SerializedName("js1") val suspensionBase1: String?, //停产停业补助 基数1
    @SerializedName("ycxbz1") val suspensionMonth1: String?, //停产停业补助 月/次1
    @SerializedName("tctybzje1") val suspensionSubsidy1: String?, //停产停业补助 金额1
    @SerializedName("xm2") val suspensionName2: String?, //停产停业补助 工商类型2
    @SerializedName("area2") val suspensionArea2: String?, //停产停业补助 占地面积2
    @SerializedName("js2") val suspensionBase2: String?, //停产停业补助 基数2
    @SerializedName("ycxbz2") val suspensionMonth2: String?, //停产停业补助 月/次2
    @SerializedName("tctybzje2") val suspensionSubsidy2: String?, //停产停业补助 金额2
    @SerializedName("xm3") val suspensionName3: String?, //停产停业补助 工商类型3
    @SerializedName("area3") val suspensionArea3: String?, //停产停业补助 占地面积3
    @SerializedName("js3") val suspensionBase3: String?, //停产停业补助 基数3
    @SerializedName("ycxbz3") val suspensionMonth3: String?, //停产停业补助 月/次3
    @SerializedName("tctybzje3") val suspensionSubsidy3: String?, //停产停业补助 金额3
    @SerializedName("xm4") val suspensionName4: String?, //停产停业补助 工商类型4
    @SerializedName("area4") val suspensionArea4: String?, //停产停业补助 占地面积4
    @SerializedName("js4") val suspensionBase4: String?, //停产停业补助 基数4
    @SerializedName("ycxbz4") val suspensionMonth4: String?, //停产停业补助 月/次4
    @SerializedName("tctybzje4") val suspensionSubsidy4: String?, //停产停业补助 金额4
    @SerializedName("xm5") val suspensionName5: String?, //停产停业补助 工商类型5
    @SerializedName("area5") val suspensionArea5: String?, //停产停业补助 占地面积5
    @SerializedName("js5") val suspensionBase5: String?, //停产停业补助 基数5
    @SerializedName("ycxbz5") val suspensionMonth5: String?, //停产停业补助 月/次5
    @SerializedName("tctybzje5") val suspensionSubsidy5: String?, //停产停业补助 金额5
    @SerializedName("bzjlhj") val subsidiesTotalPrice: String?, //补助及奖励合计
    @SerializedName("zj") val totalCompensation: String?, //总计
    @SerializedName("zzqz") val roundTotalCompensation: String?, //总计圆整单位 取整
    @SerializedName("dxrmb") val roundConvertedTotalCompensation: String?, //人民币大写
    @SerializedName("azfmj") val resettlementHouseArea: String?, //安置房面积
    @SerializedName("azfjsjg") val resettlementHousePrice: String?, //安置房计算价格
    @SerializedName("azpmmj") val resettlementStorefrontArea: String?, //安置铺面面积
    @SerializedName("azpmjsjg") val resettlementStorefrontPrice: String?, //安置铺面计算价格
    @SerializedName("jsjgxj") val resettlementTotalPrice: String?, //计算价格小计
    @SerializedName("glf") val managementFeeBase: String?, //管理费
    @SerializedName("pcbfb") val managementFeeRate: String, //管理费费率
    @SerializedName("glfhj") val managementFee: String?,   // 房屋征收服务费
    @SerializedName("kjkhj") val deductionTotalPrice: String?,     // 扣减款合计
    @SerializedName("sfkze") val totalPayment: String?,    // 应付（或收）款总额
) {
    // One assessed-house row, shared by the three house lists on the form: selfHouses, unitHouses
    // and businessHouses. The row's JSON keys carry no 1/2/3 suffix, so the same shape parses all
    // three lists. Each list's area and value totals live on the outer form (fwmjhj1..3,
    // fwpgzhj1..3), not in the rows. Nothing here recomputes or checks those totals, so a row and
    // its total can disagree without error. @Keep stops shrinking from removing or renaming this
    // class and its fields, which Gson's reflective binding depends on. Every field is a nullable
    // String: a key missing from the JSON leaves null, and numbers stay as the text the server
    // sent, with no parsing or rounding on this side.
    @Keep
    data class AssessedHouse(
        @SerializedName("zsfh") val code: String?, //证书编号
        @SerializedName("fwjg") val type: String?, //房屋结构
        @SerializedName("fwmj") val area: String?, //房屋面积
        @SerializedName("fwdj") val houseUnitPrice: String?, //房屋单价
        @SerializedName("fwcxl") val houseNewnessRate: String?, //房屋成新率
        @SerializedName("fwpgzdj") val houseAssessedUnitPrice: String?, //房屋评估单价
        @SerializedName("fwpgz") val houseAssessedPrice: String?, //房屋评估值
        @SerializedName("zxpgdj") val decorationAssessedUnitPrice: String?, //装修评估单价
        @SerializedName("zxpgz") val decorationAssessedPrice: String?, //装修评估值
    )

    // One attached-structure row from the "tags" list, not from a key named after additions. unit
    // and value are kept as free text, so the quantity is not tied to any fixed measure here. The
    // list total sits on the outer form as fswhj and is not derived from these rows. @Keep and the
    // @SerializedName keys must stay together: renaming a Kotlin property is harmless, but
    // changing a key string breaks the match with the JSON.
    @Keep
    data class AssessedAddition(
        @SerializedName("thtFswmc") val name: String?, //附属物名称
        @SerializedName("thtUnit") val unit: String?, //附属物单位
        @SerializedName("thtNum") val value: String?, //附属物数量
        @SerializedName("pgdj") val unitPrice: String?, //附属物单价
        @SerializedName("pgz") val price: String?, //附属物价格
    )

    // One subsidy row. In this form it is used only for the water and electricity list (sdbzx),
    // whose total comes separately as sddxqybzhj. Other subsidies on the form are flat fields, not
    // lists of this type. The keys bzx, sl, bz and je are short and generic, so any change has to
    // follow the server's JSON exactly. All fields are nullable text, and an empty or missing list
    // leaves the outer property null rather than empty.
    @Keep
    data class Subsidy(
        @SerializedName("bzx") val content: String?, //补助项-内容
        @SerializedName("sl") val value: String?, //补助-数量/面积
        @SerializedName("bz") val unitPrice: String?, //补助-单价
        @SerializedName("je") val price: String?, //补助-价格
    )
}
