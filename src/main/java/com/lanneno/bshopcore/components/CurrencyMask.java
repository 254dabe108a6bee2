/*
 * Masks an EditText as a currency amount by reading every typed digit as cents. On each change,
 * afterTextChanged strips all non-digits, divides the number by 100 and formats it with
 * NumberFormat's currency instance for DateUtils.LOCALE_BRASIL. The watcher detaches itself around
 * setText so the rewrite does not trigger it again. The field is held through a weak reference.
 */
package com.lanneno.bshopcore.components;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanneno.bshopcore.utils.DateUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

import timber.log.Timber;

public class CurrencyMask implements TextWatcher {

    //region Atributos
    public static final RoundingMode HALF_EVEN = RoundingMode.HALF_EVEN;
    /**
     * The number of cents per unit.
     */
    private static final int DIVIDER = 100;
    private final WeakReference<EditText> editTextWeakReference;
    //endregion

    //region Construtores
    public CurrencyMask(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
    }
    //endregion

    //region TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            EditText editText = editTextWeakReference.get();
            if (editText == null)
                return;
            String textoInserido = editable.toString();
            editText.removeTextChangedListener(this);
            // An empty field is reset to the zero amount text.
            if (TextUtils.isEmpty(textoInserido))
                editText.setText("R$0,00");
            else {
                try {
                    // If no digits remain, for example when only the currency symbol is left, new
                    // BigDecimal("") throws NumberFormatException; it is logged and the edited
                    // text stays as it is.
                    textoInserido = textoInserido.replaceAll("[^0-9]", "");
                    // Example: typing 4 into "R$1,23" gives "R$1,234", whose digits "1234" become
                    // 1234.00 / 100 = 12.34. Backspacing to "R$12,3" gives "123", which becomes
                    // 1.23.
                    BigDecimal parsed = new BigDecimal(textoInserido)
                            .setScale(2, HALF_EVEN)
                            .divide(new BigDecimal(DIVIDER), HALF_EVEN);
                    editText.setText(NumberFormat.getCurrencyInstance(DateUtils.LOCALE_BRASIL).format(parsed));
                    editText.setSelection(editText.getText().length());
                } catch (NumberFormatException e) {
                    Timber.d(e);
                } catch (IndexOutOfBoundsException e) {
                    Timber.d(e);
                }
            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
    //endregion
}
