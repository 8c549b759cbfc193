/*
 * Holds one footer code row parsed by Gson, with each property mapped to its upper-case JSON key
 * through SerializedName. The view model reads cdDtlNo and cdDtlName1.
 */
package com.valmefen.mcbt.model.common

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("USE_YN")
    val useYn: String = "",

    @SerializedName("PRIR_SEQ")
    val prioritySeq: Int = -1,

    @SerializedName("CD_DTL_NO")
    val cdDtlNo: String = "",

    @SerializedName("CD_DTL_EXPLAN")
    val cdDtlExplan: String = "",

    @SerializedName("CD_NO")
    val cdNo: String = "",

    @SerializedName("CD_DTL_NM1")
    val cdDtlName1: String = "",

    @SerializedName("CD_DTL_NM2")
    val cdDtlName2: String = ""

)
