package com.lanneno.bshopcore.components;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats typed text against mask. '#' marks a character slot, and any other character is a
 * literal inserted automatically.
 */
public class MaskWatcher implements TextWatcher {

    /**
     * The m mask.
     */
    private final String mask;

    /**
     * Instantiates a new mask watcher.
     *
     * @param mask the mask
     */
    public MaskWatcher(String mask) {
        this.mask = mask;
    }

    /**
     * Build cpf.
     *
     * @return the mask watcher
     */
    public static MaskWatcher buildCpf() {
        return new MaskWatcher("###.###.###-##");
    }

    /**
     * Build phone.
     *
     * @return the mask watcher
     */
    public static MaskWatcher buildPhone() {
        return new MaskWatcher("(##)#####-####");
    }

    /**
     * Build date.
     *
     * @return the mask watcher
     */
    public static MaskWatcher buildDate() {
        return new MaskWatcher("##/##/####");
    }

    /**
     * Build monetario.
     *
     * @return the mask watcher
     */
    public static MaskWatcher buildMonetario() {
        return new MaskWatcher("###.###.###,##");
    }

    /**
     * The is running.
     */
    private boolean isRunning = false;

    /**
     * The is deleting.
     */
    private boolean isDeleting = false;

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
        // isRunning stops recursion, since append and insert fire this watcher again. isDeleting
        // skips formatting while the user removes text, so literals can be deleted.
        if (isRunning || isDeleting) {
            return;
        }
        int length = s.length();
        if (length <= 0) {
            return;
        }
        isRunning = true;

        // Once the text reaches the mask length, nothing more is added.
        if (length < mask.length()) {
            // CPF example: after "123", mask[3] is '.', so the text becomes "123.".
            if (mask.charAt(length) != '#') {
                s.append(mask.charAt(length));
            } else if (mask.charAt(length - 1) != '#') {
                s.insert(length - 1, mask, length - 1, length);
            }
        }
        isRunning = false;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Deleting means more characters are removed than added. Replacing one character with one
        // is not counted.
        isDeleting = count > after;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
