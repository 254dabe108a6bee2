/*
 * Formats an EditText's content as a whole-number percentage followed by " %" while the user
 * types. beforeTextChanged records whether the edit removes characters and saves the previous text
 * stripped to digits. afterTextChanged then rewrites the field, detaching the watcher first so its
 * own setText does not re-enter it, and reattaching it afterwards. The field is held through a
 * weak reference, so formatting stops once the view has been collected.
 */
package com.lanneno.bshopcore.components;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanneno.bshopcore.utils.StringUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class BSPercentualWatcher implements TextWatcher {

    //region Atributos
    private final WeakReference<EditText> editTextWeakReference;
    /**
     * Set before each change and read in afterTextChanged to choose the deletion branch.
     */
    private boolean isDeleting = false;
    /**
     * The last non-empty text seen before a change, stripped to digits, dots and commas; it is
     * restored when a newly typed value fails validation.
     */
    private CharSequence oldValor = "";
    //endregion

    //region Construtores
    public BSPercentualWatcher(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
    }
    //endregion

    //region TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // By the TextWatcher contract the third and fourth arguments are the length being replaced
        // and the length replacing it, so a backspace (1 replaced by 0) sets this to true.
        isDeleting = before > count;
        try {
            if (!TextUtils.isEmpty(s)) {
                oldValor = clearPorcentagem(s.toString());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable textoCorrigido) {
        try {
            EditText editText = editTextWeakReference.get();
            if (editText == null)
                return;
            String textoAAlterar = textoCorrigido.toString().trim();
            editText.removeTextChangedListener(this);
            if (isDeleting) {
                // On deletion the edited text goes through StringUtils.removeUltimoCaracter and is
                // formatted without the 1–100 check; if nothing remains, the field is cleared.
                String nextTexto = StringUtils.removeUltimoCaracter(textoAAlterar);
                if (TextUtils.isEmpty(nextTexto))
                    editText.getText().clear();
                else
                    editText.setText(formataPorcentagem(nextTexto));
            } else {
                if (TextUtils.isEmpty(textoAAlterar))
                    editText.getText().clear();
                else {
                    String cleanText = clearPorcentagem(textoAAlterar);
                    if (TextUtils.isEmpty(cleanText))
                        editText.getText().clear();
                    else {
                        // Only whole numbers from 1 to 100 pass. Example: typing 1 after "50 %"
                        // gives "50 %1", which cleans to "501"; that is invalid, so the saved "50"
                        // is shown again as "50 %".
                        if (isValidaPorcentagem(cleanText))
                            editText.setText(formataPorcentagem(cleanText));
                        else if (TextUtils.isEmpty(oldValor))
                            editText.getText().clear();
                        else
                            editText.setText(formataPorcentagem(oldValor.toString()));
                    }
                }
            }
            // The cursor is moved to the end in a posted runnable, so it runs after setText has
            // finished updating the view.
            editText.post(() -> editText.setSelection(editText.getText().length()));
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
    //endregion

    //region FormataPorcentagem
    private String formataPorcentagem(String str) {
        return String.format("%s %%", str);
    }
    //endregion

    //region CleanPorcentagem
    private String clearPorcentagem(String text) {
        String porcentagem;
        try {
            // Keeps digits, dots and commas, so "12 %" becomes "12".
            porcentagem = text.replaceAll("[^0-9.,]", "");
        } catch (Exception e) {
            porcentagem = "";
        }
        return porcentagem;
    }

    private boolean isValidaPorcentagem(String cleanText) {
        boolean isValid;
        try {
            // Integer.valueOf rejects decimal separators, so any value containing a dot or comma
            // is invalid.
            Integer intText = Integer.valueOf(cleanText);
            isValid = (intText > 0 && intText <= 100);
        } catch (Exception e) {
            isValid = false;
        }
        return isValid;
    }
    //endregion

}
