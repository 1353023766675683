/*
 * Builds a fixed, in-memory tree of help entries from string resource ids and two external links,
 * with no database or network access. getInfoList is the only entry point. It calls each private
 * builder once, in a set order, and wraps the results in a root list titled by R.string.info.
 * There are three kinds of entry: sections (InfoList) holding title/body pairs (Item), standalone
 * Items at the top level, and Links, so consumers must handle all three. No state is kept, and
 * every call returns newly built objects.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.info.Info
import com.jalmenia.settlements.model.info.Info.Item
import com.jalmenia.settlements.model.info.Info.Link
import com.jalmenia.settlements.model.info.Info.List as InfoList
import com.jalmenia.settlements.repository.InfoRepository

/**
 * Holds no fields, so it can be created freely and shared; its output depends only on the resource
 * ids compiled into R.
 */
class InfoRepositoryImpl : InfoRepository {
    /**
     * Although declared suspend to match InfoRepository, the body contains no suspending call and
     * only assembles objects.
     */
    override suspend fun getInfoList(): InfoList {
        // The order of these calls is the order of the nine top-level entries in the result: five
        // sections first, then two standalone Items (sync, currency), then the two Links last.
        // Reordering these calls reorders what callers receive.
        val infoList: List<Info> = listOf(
            createUserActionsInfo(),
            createPersonalSettlementsInfo(),
            createGroupSettlementsInfo(),
            createMyExpensesInfo(),
            createTransactionInfo(),
            createSyncInfo(),
            createCurrencyInfo(),
            createPrivacyPolicyInfo(),
            createTermsOfServiceLink(),
        )
        // The root uses the same InfoList type as the sections, so the result is a two-level tree:
        // the root, then sections or leaf entries beneath it.
        return InfoList(
            titleStringId = R.string.info,
            items = infoList,
        )
    }

    /**
     * Links carry a title resource and a fixed absolute URL; changing the address means editing
     * this literal, as nothing else here supplies it.
     */
    private fun createPrivacyPolicyInfo(): Link =
        Link(
            titleStringId = R.string.info_privacy_policy,
            url = "https://app.example/privacy.html"
        )

    private fun createTermsOfServiceLink(): Link =
        Link(
            titleStringId = R.string.info_terms_of_use,
            url = "https://app.example/terms.html"
        )

    /**
     * Unlike the other sections, this one passes no description, so it relies on the InfoList
     * constructor's default for that parameter.
     */
    private fun createUserActionsInfo(): InfoList =
        InfoList(
            titleStringId = R.string.actions_with_user,
            items = listOf(
                Item(
                    titleStringId = R.string.new_user_creation_info,
                    bodyStringId = R.string.user_creation_info_description
                ),
                Item(
                    titleStringId = R.string.user_edition_info,
                    bodyStringId = R.string.user_edition_info_description
                ),
                Item(
                    titleStringId = R.string.add_user_to_group_info,
                    bodyStringId = R.string.add_user_to_group_info_description
                ),
                Item(
                    titleStringId = R.string.archive_user_info,
                    bodyStringId = R.string.archive_user_info_description
                ),
                Item(
                    titleStringId = R.string.delete_user_info,
                    bodyStringId = R.string.delete_user_info_description
                ),
                Item(
                    titleStringId = R.string.organize_icons_info,
                    bodyStringId = R.string.organize_icons_info_description
                ),
            ),
        )

    /**
     * description here is a string resource id, like the titles, not literal text.
     */
    private fun createPersonalSettlementsInfo(): InfoList =
        InfoList(
            titleStringId = R.string.personal_settlements_actions,
            description = R.string.personal_settlements_actions_description,
            items = listOf(
                Item(
                    titleStringId = R.string.category_creation_info,
                    bodyStringId = R.string.category_creation_info_description
                ),
                Item(
                    titleStringId = R.string.category_edition_info,
                    bodyStringId = R.string.category_edition_info_description
                )
            ),
        )

    private fun createGroupSettlementsInfo(): InfoList =
        InfoList(
            titleStringId = R.string.group_settlements_actions,
            description = R.string.group_settlements_actions_description,
            items = listOf(
                Item(
                    titleStringId = R.string.group_creation_info,
                    bodyStringId = R.string.group_creation_info_description
                ),
                Item(
                    titleStringId = R.string.group_archivation_info,
                    bodyStringId = R.string.group_archivation_info_description
                ),
                Item(
                    titleStringId = R.string.loan_arrangement_info,
                    bodyStringId = R.string.loan_arrangement_info_description
                )
            ),
        )

    private fun createMyExpensesInfo(): InfoList =
        InfoList(
            titleStringId = R.string.my_expenses_actions,
            description = R.string.my_expenses_actions_description,
            items = listOf()
        )

    private fun createTransactionInfo(): InfoList =
        InfoList(
            titleStringId = R.string.transaction_actions,
            description = R.string.transaction_actions_description,
            items = listOf(
                Item(
                    titleStringId = R.string.transaction_creation_info,
                    bodyStringId = R.string.transaction_creation_info_description
                ),
                Item(
                    titleStringId = R.string.details_of_transaction_info,
                    bodyStringId = R.string.details_of_transaction_info_description
                ),
                Item(
                    titleStringId = R.string.personal_transaction_info,
                    bodyStringId = R.string.personal_transaction_info_description
                ),
                Item(
                    titleStringId = R.string.group_transaction_info,
                    bodyStringId = R.string.group_transaction_info_description
                )
            ),
        )

    /**
     * Returned straight into the root list rather than wrapped in a section, so it appears as a
     * top-level leaf beside the sections.
     */
    private fun createSyncInfo(): Item =
        Item(
            titleStringId = R.string.sync_info,

            bodyStringId = R.string.sync_info_description
        )

    private fun createCurrencyInfo(): Item =
        Item(
            titleStringId = R.string.currency_info,
            bodyStringId = R.string.currency_info_description
        )

}
