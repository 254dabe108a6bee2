/*
 * Builds a PDF file step by step: the Builder opens an iText Document that writes to the path from
 * the storage object, each chained call adds content or changes page settings, and build() closes
 * the document and returns a GeradorPDF that keeps only the file path. Content calls must come
 * between the constructor and build(), because the document is open only in that span. Every iText
 * or file error is rethrown as GeradorPDFException carrying the original message.
 */
package com.lanneno.bshopcore.components.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.lanneno.bshopcore.components.pdf.exceptions.GeradorPDFException;
import com.lanneno.bshopcore.components.storage.IBShopStorage;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class GeradorPDF {

    /**
     * Fonts shared by all builders; titles use 18-point bold Times Roman.
     */
    private static final Font titulo = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private static final Font aviso = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.RED);
    private static final Font subtitulo = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    private static final Font paragrafo = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
    /**
     * Path the PDF was written to, copied from the builder's fileDir.
     */
    private String arquivoPdf;

    private GeradorPDF(GeradorPDF.Builder builder) {
        setArquivoPdf(builder.fileDir);
    }

    private void setArquivoPdf(String arquivoPdf) {
        this.arquivoPdf = arquivoPdf;
    }

    public String getArquivoPdf() {
        return arquivoPdf;
    }

    public static class Builder {

        private final Document document;
        private String fileDir;

        /**
         * Opens the output file and the document at once, so the file at storage.getPath() is
         * created or truncated even if build() is never called.
         */
        public Builder(IBShopStorage storage) throws GeradorPDFException {
            document = new Document();
            fileDir = "";

            try {
                fileDir = storage.getPath();
                PdfWriter.getInstance(document, new FileOutputStream(fileDir));
                document.open();
            } catch (DocumentException | FileNotFoundException e) {
                throw new GeradorPDFException(e.getMessage());
            }
        }

        public GeradorPDF.Builder receipt() {
            // The document is already open, so the new size takes effect from the next page
            // onward.
            document.setPageSize(PageSize.NOTE);
            return this;
        }

        public GeradorPDF.Builder adicionarPagina() {
            document.newPage();
            return this;
        }

        public GeradorPDF.Builder adicionarTitulo(String titulo) throws GeradorPDFException {
            try {
                Paragraph paragrafo = new Paragraph(titulo, GeradorPDF.titulo);
                paragrafo.setAlignment(Element.ALIGN_CENTER);
                document.add(paragrafo);
                return this;
            } catch (DocumentException e) {
                throw new GeradorPDFException(e.getMessage());
            }
        }

        public GeradorPDF.Builder adicionarParagrafo(String texto) throws GeradorPDFException {
            try {
                Paragraph paragrafo = new Paragraph(texto, GeradorPDF.paragrafo);
                paragrafo.setAlignment(Element.ALIGN_JUSTIFIED);
                paragrafo.add(new Paragraph(""));
                document.add(paragrafo);
                return this;
            } catch (DocumentException e) {
                throw new GeradorPDFException(e.getMessage());
            }
        }

        public GeradorPDF build() {
            // Closing finishes writing the PDF; content calls made on this builder afterwards
            // throw.
            document.close();
            return new GeradorPDF(this);
        }
    }
}
