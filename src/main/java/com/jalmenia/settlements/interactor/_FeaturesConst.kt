/*
 * Fixed limits of five each on categories, groups and their members, plus a free premium period.
 */
package com.jalmenia.settlements.interactor

// Non-premium features limitations
const val MAX_CATEGORIES_NON_PREMIUM = 5
const val MAX_GROUPS_NON_PREMIUM = 5
const val MAX_USERS_IN_GROUP_NON_PREMIUM = 5
const val MAX_USERS_IN_CATEGORY_NON_PREMIUM = 5
const val FREE_PREMIUM_DURATION = 60 * 1000L  // 1 minute
