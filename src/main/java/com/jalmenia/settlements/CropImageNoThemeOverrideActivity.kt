/*
 * Crop screen that ActivityWatcher leaves with its own theme.
 */
package com.jalmenia.settlements

import com.jalmenia.settlements.ui.NoThemeOverride
import com.theartofdev.edmodo.cropper.CropImageActivity

class CropImageNoThemeOverrideActivity: CropImageActivity(), NoThemeOverride
