/*
 * An e-mail input field that fills its drop-down with suggestions once the user types an '@' past
 * the second character. Each suggestion is the typed text up to the '@' followed by one entry from
 * a fixed list of domains. A text watcher builds the suggestions, and getArrayAdapter keeps a
 * single adapter whose contents are swapped for each new list.
 */
package com.lanneno.bshopcore.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

public class EmailAutoCompleteEditText extends AppCompatAutoCompleteTextView {
    private ArrayAdapter<String> mArrayAdapter;
    private ArrayList<String> mListaSugestao = new ArrayList<>();
    /**
     * Makes the watcher skip the first text change after construction, so that change never opens
     * the drop-down.
     */
    private boolean previnirAberturaInicial = true;
    /**
     * Appended after the '@' in the listed order, with the case kept as written.
     */
    String[] domains = {"GMAIL.COM", "HOTMAIL.COM.BR", "ICLOUD.COM", "OUTLOOK.COM", "TERRA.COM.BR", "UOL.COM.BR", "YAHOO.COM", "YAHOO.COM.BR"};

    public EmailAutoCompleteEditText(Context context) {
        super(context);
        init();
    }

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (previnirAberturaInicial) {
                    previnirAberturaInicial = false;
                    return;
                }

                String currentEmail = s.toString();
                int indiceArroba = currentEmail.indexOf('@');

                // An '@' that is missing (-1) or at index 0 or 1 clears the suggestions; for
                // example, "a@" gives index 1 and is cleared.
                if (indiceArroba <= 1 || indiceArroba >= currentEmail.length() + 1) {
                    mListaSugestao = new ArrayList<>();
                    setAdapter(getArrayAdapter(mListaSugestao));

                    return;
                }

                // The list is built only once: further typing keeps the existing list until the
                // check above clears it.
                if (mListaSugestao.size() > 0) {
                    return;
                }

                String dominio = currentEmail.substring(0, indiceArroba + 1);

                for (String domain : domains) {
                    String emailSugerido = dominio + domain;

                    mListaSugestao.add(emailSugerido);
                }

                setAdapter(getArrayAdapter(mListaSugestao));
                showDropDown();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Reuses one adapter. The first call wraps a copy of the given list, and later calls replace the
     * adapter's contents.
     */
    public ArrayAdapter<String> getArrayAdapter(ArrayList<String> mListaSugestao) {
        if (mArrayAdapter == null) {
            mArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(mListaSugestao));
        } else {
            mArrayAdapter.clear();
            mArrayAdapter.addAll(mListaSugestao);
            mArrayAdapter.notifyDataSetChanged();
        }

        return mArrayAdapter;
    }
}
