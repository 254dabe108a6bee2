/*
 * Helpers for strings: a CPF shape check, removal of non-digits, and date parsing that falls back
 * to the current moment.
 */
package com.lanneno.bshopcore.extensions

import android.text.TextUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.apache.commons.lang3.RegExUtils
import org.apache.commons.lang3.StringUtils

import timber.log.Timber

fun String.isCpf(): Boolean {

    // Only dots and dashes are removed, and only the numeric and 11-length checks follow; no check
    // digits are verified. For example, "123.456.789-09" becomes "12345678909" and returns true.
    val cpf = StringUtils.replace(StringUtils.replace(this, ".", ""), "-", "")

    if (!StringUtils.isNumeric(cpf)) {
        return false
    }

    if (cpf.length != 11) {
        return false
    }

    return true
}

fun String.onlyDigits(): String {
    return if (!TextUtils.isEmpty(this)) {
        // Removes every non-digit, so "(11) 9-88" becomes "11988".
        RegExUtils.replacePattern(this, "[^0-9]*", "")
    } else ""
}

fun String.toDate(): Date {
    // SimpleDateFormat is lenient by default, so an out-of-range day rolls over into the next
    // month instead of failing.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    return try {
        sdf.parse(this)!!
    } catch (e: ParseException) {
        Timber.e(e)
        // On a ParseException the error is logged and the current moment is returned, so callers
        // get a Date either way.
        Date()
    }
}

fun String.toDateFromFormat(format: String): Date {
    // format follows SimpleDateFormat pattern syntax, and an invalid pattern throws
    // IllegalArgumentException, which is not caught here.
    val sdf = SimpleDateFormat(format)
    return try {
        sdf.parse(this)!!
    } catch (e: ParseException) {
        Timber.e(e)
        Date()
    }
}
