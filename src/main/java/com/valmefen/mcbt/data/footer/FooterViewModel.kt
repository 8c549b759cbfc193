/*
 * Fetches footer code rows through the repository, keeps the parsed rows in a list, and formats
 * them into one localized company-info string. A caller observes getFooterData and passes the
 * successful response to updateFooterData. Only after that does getFooterString return filled
 * fields; before that, each field is empty.
 */
package com.valmefen.mcbt.data.footer

import android.content.Context
import com.google.gson.Gson
import com.valmefen.global.mcbt.R
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse
import com.valmefen.mcbt.domain.viewmodel.CancelableViewModel
import com.valmefen.mcbt.model.common.Footer

class FooterViewModel : CancelableViewModel() {
    private val footerRepository = FooterRepository.getInstance()

    private val footerData = ArrayList<Footer>()

    fun getFooterData(context: Context)
    = footerRepository.getFooterData(context.getString(R.string.API_URL))

    fun getFooterString(context: Context?): String {
        if (context == null) return ""

        var companyName = ""
        var businessNumber = ""
        var CEOName = ""
        var phoneNumber = ""

        for (item in footerData) {
            // Rows are matched by detail number. A later duplicate overwrites an earlier one, and
            // unmatched numbers are ignored.
            when(item.cdDtlNo) {
                "001" -> companyName = item.cdDtlName1
                "002" -> businessNumber = item.cdDtlName1
                "003" -> CEOName = item.cdDtlName1
                "004" -> phoneNumber = item.cdDtlName1
            }
        }

        return context.getString(R.string.main_footer_company_info, phoneNumber, companyName, businessNumber, CEOName)
    }

    fun hasFooterData() = footerData.isNotEmpty()

    fun updateFooterData(response: ServerArrayResponse) {
        // The list is cleared first, so a repeated update replaces the old rows rather than
        // appending to them.
        footerData.clear()

        for (element in response.result) {
            val footer = Gson().fromJson(element, Footer::class.java)
            footerData.add(footer)
        }
    }
}
