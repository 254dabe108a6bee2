/*
 * Checked exception, optionally carrying a message, for callers to signal a not-found condition.
 */
package com.lanneno.bshopcore.exceptions;

public class BSErroNotFoundException extends Exception {
    public BSErroNotFoundException() {
        super();
    }
    public BSErroNotFoundException(String message) {
        super(message);
    }
}
