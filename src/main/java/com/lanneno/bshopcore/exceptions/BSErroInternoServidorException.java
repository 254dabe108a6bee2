/*
 * Checked exception, with or without a message, for callers to signal a server error condition.
 */
package com.lanneno.bshopcore.exceptions;

public class BSErroInternoServidorException extends Exception {
    public BSErroInternoServidorException() {
        super();
    }
    public BSErroInternoServidorException(String message) {
        super(message);
    }
}
