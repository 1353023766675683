/*
 * Infix bit-mask helpers for Byte and Int: hasFlag needs every bit of flag set, so 0b0110 hasFlag
 * 0b0100 is true and a zero flag always matches.
 */
package com.jalmenia.settlements

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

infix fun Byte.hasFlag(flag: Byte) = this.and(flag) == flag

infix fun Int.hasFlag(flag: Int) = this.and(flag) == flag

infix fun Byte.minusFlag(flag: Byte): Byte = this.and(flag.inv())

infix fun Int.minusFlag(flag: Int): Int = this.and(flag.inv())

infix fun Byte.withFlag(flag: Byte): Byte = this.or(flag)

infix fun Int.withFlag(flag: Int): Int = this.or(flag)
