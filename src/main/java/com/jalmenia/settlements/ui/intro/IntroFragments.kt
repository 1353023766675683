/*
 * Lists the intro pages in display order, and each ordinal maps to one IntroFragment factory, so a
 * new constant also needs its own case in fragment.
 */
package com.jalmenia.settlements.ui.intro

enum class IntroFragments {

    INTRO1,
    INTRO2,
    INTRO3;

    val fragment: IntroFragment
        get() = when (ordinal) {
            0 -> IntroFragment.newIntro1()
            1 -> IntroFragment.newIntro2()
            2 -> IntroFragment.newIntro3()
            else -> throw IllegalStateException("Unsupported ordinal $ordinal")
        }
}
