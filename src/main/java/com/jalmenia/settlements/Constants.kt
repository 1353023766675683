/*
 * Shared constants: numeric limits and thresholds, the file-provider authority and photo
 * directory, and string keys for link and campaign fields.
 */
package com.jalmenia.settlements

const val DID_NOT_REFUSE_TO_UPDATE = -1L

const val MAX_ITEMS = 3
const val DELTA = 0.01
/**
 * Must match a declared FileProvider authority, since genFileUri passes it to
 * FileProvider.getUriForFile.
 */
const val FILE_PROVIDE_AUTHORITY = "com.jalmenia.settlements"
const val DIR_PHOTOS = "photos"
const val TRANSACTIONS_CREATED_BEFORE_AD_SHOWED = 3
const val TRANSACTIONS_WITH_HINT = 10
const val LAUNCHES_PET_SHOWING_GIFT_DIALOG = 5

/**
 * These are key names, not values, so changing any text changes the key that other code looks up.
 */
const val ANDROID_MINIMUM_VERSION = "androidMinimumVersion"
const val FORCED_REDIRECT_ENABLED = "forcedRedirectEnabled"
const val APPSTORE_ID = "appStoreId"
const val IOS_BUNDLE_ID = "iosBundleId"
const val IPAD_BUNDLE_ID = "ipadBundleId"
const val IOS_MINIMUM_VERSION = "iosMinimumVersion"
const val IMAGE_SEGMENT = "imageSegment"
const val USER_SEGMENT = "userSegment"
const val GROUP_SEGMENT = "groupSegment"
const val IPAD_FALLBACK_SEGMENT = "ipadFallbackSegment"
const val IOS_FALLBACK_SEGMENT = "iosFallbackSegment"
const val ANDROID_FALLBACK_SEGMENT = "androidFallbackSegment"
const val CUSTOM_SCHEME = "customScheme"

const val SYNC_ID = "sync_id"
const val CAMPAIGN = "campaign"
const val SOURCE = "source"
const val MEDIUM = "medium"
const val TERM = "term"
const val CONTENT = "content"

const val DESCRIPTION = "description"
const val TITLE = "title"
