package com.lanneno.coletorvirtual.database.model;

import android.text.TextUtils;

import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One scanned entry of a coleta. It belongs to a single group through idGrupoColetaItens.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ColetaItem {

    private long id;

    /**
     * The "Coleta" this item belongs to.
     */
    private long idColeta;

    /**
     * Barcode scanned code.
     */
    private String scannedCode;

    /**
     * Barcode Format (EAN, QR code, etc...).
     */
    private String format;

    /**
     * Representative description of this "ColetaItem".
     */
    private String descricao;

    /**
     * The moment that this item was scanned, registered as milliseconds.
     */
    private long dataHora = 0L;

    private String details;

    /**
     * This item's quantity.
     */
    private int Qtd;

    /**
     * The engine responsible for this Barcode scanning, if any.
     */
    private String scanEngine;

    private String log;

    /**
     * States is this Item has been rejected, and for what code.
     */
    private boolean rejected;
    private int rejectedCode;

    /**
     * Whether this item was allowed by debug mode.
     */
    private boolean allowedByDebugMode;

    /**
     * Identifies the specific group in this COLETA, the "mGrupoDefault" one or any other.
     */
    private long idGrupoColetaItens;

    // format, dataHora, log, scanEngine and the rejection and debug flags are not taken here.
    // Until their setters run, dataHora stays 0 and the flags stay false.
    public ColetaItem(String scannedCode,
                      long id,
                      long idColeta,
                      int qtd,
                      String details,
                      String descricao,
                      long idGrupoColetaItens) {
        this.details = details;
        this.id = id;
        this.idColeta = idColeta;
        this.scannedCode = scannedCode;
        this.descricao = descricao;
        this.Qtd = qtd;
        this.idGrupoColetaItens = idGrupoColetaItens;
    }

    // dataHora is in epoch milliseconds. While it is still 0, this formats the epoch start in the
    // local time zone.
    public String getDataAsString(String dataFormat) {
        return new SimpleDateFormat(dataFormat).format(new Date(dataHora));
    }

    public String getScannedCode() {
        // A null or empty code comes back as "", so callers never get null here.
        return TextUtils.isEmpty(scannedCode) ? "" : scannedCode;
    }

    /**
     * Two items are equal when they share the same id and the same idColeta.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only the two ids count, so items with different codes or quantities are equal when their
        // ids match. GrupoColetaItem.removerItem relies on this through List.remove.
        if (!(obj instanceof ColetaItem)) {
            return false;
        }
        ColetaItem lhsCast = (ColetaItem) obj;
        return id == lhsCast.id && idColeta == lhsCast.idColeta;
    }

    public ColetaRfidItemView toColetaRfidItemView() {
        return new ColetaRfidItemView(this);
    }

    public long getDataHora() {
        return dataHora;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getDetails() {
        return details;
    }

    public String getFormat() {
        return format;
    }

    public long getId() {
        return id;
    }

    public long getIdColeta() {
        return idColeta;
    }

    public long getIdGrupoColetaItens() {
        return idGrupoColetaItens;
    }

    public String getLog() {
        return log;
    }

    public int getQtd() {
        return Qtd;
    }

    public int getRejectedCode() {
        return rejectedCode;
    }

    public String getScanEngine() {
        return scanEngine;
    }

    // Uses the same two fields as equals, keeping the hashCode contract. With idColeta 2 and id 5
    // it gives (17*31+2)*31+5 = 16404. The int casts drop the high 32 bits of each id.
    @Override
    public int hashCode() {
        int result = 17;
        result = result * 31 + (int) idColeta;
        result = result * 31 + (int) id;
        return result;
    }

    public boolean isAllowedByDebugMode() {
        return allowedByDebugMode;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setAllowedByDebugMode(boolean allowedByDebugMode) {
        this.allowedByDebugMode = allowedByDebugMode;
    }

    public void setDataHora(long dataHora) {
        this.dataHora = dataHora;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdColeta(long idColeta) {
        this.idColeta = idColeta;
    }

    public void setIdGrupoColetaItens(long idGrupoColetaItens) {
        this.idGrupoColetaItens = idGrupoColetaItens;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setQtd(int qtd) {
        this.Qtd = qtd;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    /**
     * Represents "why" this item has been rejected, specific code, does not apply for accepted items.
     */
    public void setRejectedCode(int rejectedCode) {
        this.rejectedCode = rejectedCode;
    }

    public void setScanEngine(String scanEngine) {
        this.scanEngine = scanEngine;
    }

    /**
     * Identifies the RFID tag, or any other applied unique ID.
     */
    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }
}
