/*
 * Formats a Double as money text through StringUtils.formatMoney, like the BigDecimal version.
 */
package com.lanneno.bshopcore.extensions

import com.lanneno.bshopcore.utils.StringUtils

fun Double.toMoney(): String = StringUtils.formatMoney(this)
