/*
 * Checked error for PDF generation; the no-argument form uses a fixed default message.
 */
package com.lanneno.bshopcore.components.pdf.exceptions;

public class GeradorPDFException extends Exception {

    public GeradorPDFException() {
        super("Erro ao gerar o PDF");
    }

    public GeradorPDFException(String message) {
        super(message);
    }
}
