/*
 * Stages of sign-in or sign-up progress, each tied to a string resource that labels the stage for
 * display.
 */
package com.jalmenia.settlements.model

import androidx.annotation.StringRes
import com.jalmenia.settlements.R

enum class SignInUpProgressStage(@StringRes val stringRes: Int) {
    AUTHENTICATION(R.string.progress_stage_authentication),
    DOWNLOAD_DATA(R.string.progress_stage_data_download),
    DOWNLOAD_PHOTOS(R.string.progress_stage_photo_download),
    UPLOAD_LOCAL_PHOTOS(R.string.progress_stage_photo_upload), ;
}
