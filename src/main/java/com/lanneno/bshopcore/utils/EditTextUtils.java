/*
 * Configures EditText input. Instance helpers apply an upper-case InputFilter together with an
 * input-type bitmask, while static helpers return filter arrays, usually a length cap plus
 * AllCaps, and EditorInfo type masks for callers to apply. Each allUpperCase variant pairs
 * filterAllUpperCase with one of inputTypeDefault, inputTypePassword, inputTypeEmail or
 * inputTypeMultiLine, and does nothing for a null field.
 */
package com.lanneno.bshopcore.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class EditTextUtils {


    /**
     * v must be an EditText or the cast throws ClassCastException; the cursor is placed after the
     * last character.
     */
    public EditText setFocusEnd(View v) {
        EditText editText;
        editText = (EditText) v;
        editText.setSelection(editText.getText().length());
        return editText;
    }

    /**
     * setFilters replaces any filters already on the field, so a length cap set earlier is
     * dropped. CAP_CHARACTERS only hints the keyboard, while the AllCaps filter enforces upper
     * case.
     */
    public void allUpperCase(@Nullable EditText editText) {
        if (editText != null) {
            editText.setFilters(filterAllUpperCase());
            editText.setInputType(inputTypeDefault());
        }
    }

    public void allUpperCasePassword(@Nullable EditText editText) {
        if (editText != null) {
            editText.setFilters(filterAllUpperCase());
            editText.setInputType(inputTypePassword());
        }
    }

    public void allUpperCaseEmail(@Nullable EditText editText) {
        if (editText != null) {
            editText.setFilters(filterAllUpperCase());
            editText.setInputType(inputTypeEmail());
        }
    }

    public void allUpperCaseMultiLine(@Nullable EditText editText) {
        if (editText != null) {
            editText.setFilters(filterAllUpperCase());
            editText.setInputType(inputTypeMultiLine());
        }
    }

    public static InputFilter[] filterAllUpperCase() {
        return new InputFilter[]{new InputFilter.AllCaps()};
    }

    /**
     * Two characters at most, upper-cased; the length filter comes first in the array.
     */
    public static InputFilter[] filterUF() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(2);
        return new InputFilter[]{lengthFilter, new InputFilter.AllCaps()};
    }

    public static InputFilter[] filterNumeroNota() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
        return new InputFilter[]{lengthFilter, new InputFilter.AllCaps()};
    }

    public static InputFilter[] filterSerieNota() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);
        return new InputFilter[]{lengthFilter, new InputFilter.AllCaps()};
    }

    public static InputFilter[] filterEmpresa() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);
        return new InputFilter[]{lengthFilter, new InputFilter.AllCaps()};
    }

    /**
     * Caps input at 10 characters and upper-cases it but does not restrict it to digits, so pair
     * it with inputTypeNumber for that.
     */
    public static InputFilter[] filterNumeroInteiro() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
        return new InputFilter[]{lengthFilter, new InputFilter.AllCaps()};
    }

    /**
     * AllCaps runs first. The lambda then rejects the whole inserted chunk if any character in it
     * is whitespace, since returning an empty string drops it and returning null accepts it.
     * Pasting AB C therefore inserts nothing, while ABC is kept.
     */
    public static InputFilter[] filterUpperCaseNoSpace() {
        return new InputFilter[]{
                new InputFilter.AllCaps(),
                (source, start, end, dest, dstart, dend) -> {
                    for (int index = start; index < end; index++) {
                        if (Character.isWhitespace(source.charAt(index))) {
                            return "";
                        }
                    }
                    return null;
                }
        };
    }

    /**
     * Numeric keyboard class that also allows a sign and a decimal point.
     */
    public static int inputTypeDecimal() {
        return EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED
                | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL;
    }

    public static int inputTypeDefault() {
        return EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS;
    }

    /**
     * TYPE_NULL asks for no soft-keyboard text input.
     */
    public static int inputTypeDisabled() {
        return InputType.TYPE_NULL;
    }

    public static int inputTypeEmail() {
        return EditorInfo.TYPE_CLASS_TEXT
                | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    public static int inputTypeMultiLine() {
        return EditorInfo.TYPE_CLASS_TEXT
                | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE;
    }

    public static int inputTypeNumber() {
        return EditorInfo.TYPE_CLASS_NUMBER;
    }

    public static int inputTypePassword() {
        return EditorInfo.TYPE_CLASS_TEXT
                | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
