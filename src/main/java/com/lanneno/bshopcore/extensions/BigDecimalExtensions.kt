/*
 * Gives BigDecimal money formatting, null-to-zero conversion, and in-place add and subtract on
 * mutable property references. Each result is rounded with HALF_EVEN, to two decimals by default
 * or to a given scale.
 */
package com.lanneno.bshopcore.extensions

import com.lanneno.bshopcore.utils.StringUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.reflect.KMutableProperty0

fun BigDecimal.toMoney(): String = StringUtils.formatMoney(this)

fun BigDecimal?.orZero(): BigDecimal {

    if (this == null) {
        return BigDecimal.ZERO
    }

    return this
}

/**
 * Reads the property, adds, rounds to 2 decimals and writes back. For example, 1.00 + 0.125 =
 * 1.125 becomes 1.12 because HALF_EVEN rounds a tie to the even digit.
 */
fun KMutableProperty0<BigDecimal>.somar(valor: BigDecimal) {
    val value = this.get().add(valor).setScale(2, RoundingMode.HALF_EVEN)
    this.set(value)
}

/**
 * casas sets the scale, so with casas = 0 a sum of 2.5 becomes 2.
 */
fun KMutableProperty0<BigDecimal>.somar(valor: BigDecimal, casas: Int) {
    val value = this.get().add(valor).setScale(casas, RoundingMode.HALF_EVEN)
    this.set(value)
}

/**
 * Same rounding as somar: 1.00 - 0.125 = 0.875 becomes 0.88.
 */
fun KMutableProperty0<BigDecimal>.subtrair(valor: BigDecimal) {
    val value = this.get().subtract(valor).setScale(2, RoundingMode.HALF_EVEN)
    this.set(value)
}

fun KMutableProperty0<BigDecimal>.subtrair(valor: BigDecimal, casas: Int) {
    val value = this.get().subtract(valor).setScale(casas, RoundingMode.HALF_EVEN)
    this.set(value)
}
