/*
 * Three subscription products, each bound to its fixed SKU identifier string.
 */
package com.jalmenia.settlements.model.features

enum class SKU(val skuId: String) {
    Sub1("money_spinner_premium_1month.1"),
    Sub2("money_spinner_premium_6months.2"),
    Sub3("money_spinner_premium_1year.3");
}
