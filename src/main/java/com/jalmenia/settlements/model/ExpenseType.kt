/*
 * Lists the expense categories. Each constant ties a numeric id to a name string resource and two
 * drawables: iconRes for the rounded colored icon and transparentIconRes for a drawable named as
 * its checked variant. ExpenseTypeConverter stores a constant by its name, so renaming a constant
 * changes what gets written, and stored names must still match a constant when they are read back.
 */
package com.jalmenia.settlements.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalmenia.settlements.R

/**
 * Each id is set explicitly rather than taken from the ordinal. Ids run from 0 to 21 with no gaps
 * or repeats and follow declaration order, so a new constant needs an id that no other constant
 * uses.
 */
enum class ExpenseType(
        val id: Long,
        @StringRes val nameRes: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val transparentIconRes: Int
) {
  /**
   * Id 0 belongs to the uncategorized entry, which is the only one whose drawables are not the
   * rounded_colored variants.
   */
  WITHOUT_CATEGORY(
          id = 0,
          nameRes = R.string.without_category,
          iconRes = R.drawable.ic_without_category,
          transparentIconRes = R.drawable.ic_without_category_checked
  ),
  FOOD(
      id = 1,
      nameRes = R.string.food,
      iconRes = R.drawable.ic_food_rounded_colored,
      transparentIconRes = R.drawable.ic_food_checked
  ),
  LUNCH(
      id = 2,
      nameRes = R.string.lunch,
      iconRes = R.drawable.ic_lunch_rounded_colored,
      transparentIconRes = R.drawable.ic_lunch_checked
  ),
  CAFE(
      id = 3,
      nameRes = R.string.cafe,
      iconRes = R.drawable.ic_cafe_rounded_colored,
      transparentIconRes = R.drawable.ic_cafe_checked
  ),
  BAR(
      id = 4,
      nameRes = R.string.bar,
      iconRes = R.drawable.ic_bar_rounded_colored,
      transparentIconRes = R.drawable.ic_bar_checked
  ),
  RENT(
      id = 5,
      nameRes = R.string.rent,
      iconRes = R.drawable.ic_rent_rounded_colored,
      transparentIconRes = R.drawable.ic_rent_checked
  ),
  UTILITIES(
      id = 6,
      nameRes = R.string.utilities,
      iconRes = R.drawable.ic_utilities_rounded_colored,
      transparentIconRes = R.drawable.ic_utilities_checked
  ),
  PHONE(
      id = 7,
      nameRes = R.string.phone,
      iconRes = R.drawable.ic_phone_rounded_colored,
      transparentIconRes = R.drawable.ic_phone_checked
  ),
  INTERNET(
      id = 8,
      nameRes = R.string.internet,
      iconRes = R.drawable.ic_internet_rounded_colored,
      transparentIconRes = R.drawable.ic_internet_checked
  ),
  CLOTHES(
      id = 9,
      nameRes = R.string.clothes,
      iconRes = R.drawable.ic_clothes_rounded_colored,
      transparentIconRes = R.drawable.ic_clothes_checked
  ),
  GIFTS(
      id = 10,
      nameRes = R.string.gifts,
      iconRes = R.drawable.ic_gifts_rounded_colored,
      transparentIconRes = R.drawable.ic_gifts_checked
  ),
  GOODS(
      id = 11,
      nameRes = R.string.goods,
      iconRes = R.drawable.ic_goods_rounded_colored,
      transparentIconRes = R.drawable.ic_goods_checked
  ),
  MEDICINES(
      id = 12,
      nameRes = R.string.medicines,
      iconRes = R.drawable.ic_medicines_rounded_colored,
      transparentIconRes = R.drawable.ic_medicines_checked
  ),
  /**
   * MEDICINE is a separate constant from MEDICINES, with its own id 13 and its own resources, so
   * the two stay distinct both by name and by id.
   */
  MEDICINE(
      id = 13,
      nameRes = R.string.medicine,
      iconRes = R.drawable.ic_medicine_rounded_colored,
      transparentIconRes = R.drawable.ic_medicine_checked
  ),
  TRANSPORT(
      id = 14,
      nameRes = R.string.transport,
      iconRes = R.drawable.ic_transport_rounded_colored,
      transparentIconRes = R.drawable.ic_transport_checked
  ),
  CAR(
      id = 15,
      nameRes = R.string.car,
      iconRes = R.drawable.ic_car_rounded_colored,
      transparentIconRes = R.drawable.ic_car_checked
  ),
  BEAUTY(
      id = 16,
      nameRes = R.string.beauty,
      iconRes = R.drawable.ic_beauty_rounded_colored,
      transparentIconRes = R.drawable.ic_beauty_checked
  ),
  /**
   * OTHER has id 17 but comes before KIDS, EDUCATION, ENTERTAINMENTS and BAD_HABITS, so it is last
   * in neither declaration order nor id order.
   */
  OTHER(
      id = 17,
      nameRes = R.string.other,
      iconRes = R.drawable.ic_other_rounded_colored,
      transparentIconRes = R.drawable.ic_other_checked
  ),
  KIDS(
      id = 18,
      nameRes = R.string.kids,
      iconRes = R.drawable.ic_kids_rounded_colored,
      transparentIconRes = R.drawable.ic_kids_checked
  ),
  EDUCATION(
      id = 19,
      nameRes = R.string.education,
      iconRes = R.drawable.ic_education_rounded_colored,
      transparentIconRes = R.drawable.ic_education_checked
  ),
  ENTERTAINMENTS(
      id = 20,
      nameRes = R.string.entertainments,
      iconRes = R.drawable.ic_entertainments_rounded_colored,
      transparentIconRes = R.drawable.ic_entertainments_checked
  ),
  /**
   * BAD_HABITS holds the highest id, 21, so a constant added after it would take 22 and needs a
   * comma here.
   */
  BAD_HABITS(
      id = 21,
      nameRes = R.string.bad_habits,
      iconRes = R.drawable.ic_bad_habits_rounded_colored,
      transparentIconRes = R.drawable.ic_bad_habits_checked
  )
}
