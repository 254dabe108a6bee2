/*
 * Collects what is known about one scan attempt: the accepted code, up to three per-pass readings
 * with their detection flags, engine and format labels, frame number, a looked-up product, and
 * rejection and confirmation state. Callers fill it through setters and then query it. Helper
 * methods compare the three readings to find a code that repeats or to spot disagreement, and they
 * build a debug summary and product text for display or speech. clearGS1128Code calls methods on
 * all four code strings, so they must not be null when it runs.
 */
package com.google.zxing;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The final result of decoding a barcode within an image.
 */
public class ScanResult {

    /**
     * Values callers pass to setRejectionCode; they are distinct, so a caller can tell the
     * rejection causes apart.
     */
    public static final int REJECTION_CARACTERES_INVALIDOS = 1;
    public static final int REJECTION_PRODUTO_NAO_ENCONTRADO = 2;
    public static final int REJECTION_DETECCAO_DUPLA = 3;

    private boolean detected;
    private String scannedCode;
    private Bitmap barcode;
    private String scanLog;
    private String scanDetails;
    private PlanarYUVLuminanceSource source;

    /**
     * Detection flag and reading for each of up to three passes; a reading starts as an empty
     * string, and empty means that pass produced nothing, which getScannedCodes and
     * getCodeThatRepeats skip.
     */
    private boolean detected1,detected2,detected3;
    private String scannedCode1="",scannedCode2="",scannedCode3="";
    private boolean fhasDifferentCode;
    private String format,engine;
    /**
     * Stays -1 until setEngineID is called.
     */
    private int engineID=-1;

    private boolean almostDetected=false;
    /**
     * Changed only through setTotalDetections; no method here counts detections.
     */
    private int totalDetections=0;

    private boolean fhasInvalidChars = false;
    private String scannedInvalidChars = "";

    private Produto produto = null;

    private boolean allowedByDebugMode;
    private boolean rejected = false;
    public String rejectedReason = "";
    private int rejectionCode;
    private boolean rejectedIgnoredAndConfirmedByUser=false;

    public boolean notifyUserAboutRejection = false;

    private boolean needUserConfirm;
    private int frame=0;

    /**
     * Joins the product's first description with its brand. Both present gives "desc (brand)", an
     * empty description gives just the brand, and no product gives an empty string; for example,
     * description "Milk" with brand "B" yields "Milk (B)".
     */
    public String getProdutoDescription(){
        String sDescricao = "";
        if (produto!=null){
            sDescricao = produto.getDescricao1();

            if (!produto.getMarca().isEmpty()){
                if(!sDescricao.isEmpty())sDescricao = sDescricao + " ("+produto.getMarca()+")";
                else sDescricao = produto.getMarca();
            }
        }

        return sDescricao;
    }

    public String getProdutoDescriptionForFala() {
        return produto != null ? produto.getDescricao4() : "";
    }

    /**
     * Wraps each occurrence of the invalid characters in a red HTML font tag for display; if
     * replace throws, for example on a null field, the plain code is returned. For example, code
     * "12A4" with invalid "A" gives "12<font color='red'>A</font>4".
     */
    public String getScannedCodeHighLightRejected(){
        String sCodeHightLight;
        try {
            sCodeHightLight = scannedCode.replace(scannedInvalidChars, "<font color='red'>" + scannedInvalidChars + "</font>");
        }catch (Exception e){
            sCodeHightLight = scannedCode;
        }
        return  sCodeHightLight;
    }

    /**
     * Appends the non-empty per-pass readings to the caller's list in pass order; the list is not
     * cleared first.
     */
    public void getScannedCodes(ArrayList<String> listaCodes) {
        if(!scannedCode1.isEmpty()) listaCodes.add(scannedCode1);
        if(!scannedCode2.isEmpty()) listaCodes.add(scannedCode2);
        if(!scannedCode3.isEmpty()) listaCodes.add(scannedCode3);
    }

    /**
     * Takes the first non-empty reading as the reference and counts the readings equal to it,
     * itself included, returning it when the count reaches totalRepeticoes and an empty string
     * otherwise. For example, readings "A","B","A" give a count of 2, so the result is "A" for 2
     * and empty for 3.
     */
    public String getCodeThatRepeats(int totalRepeticoes) {
        String code = "";
        int contagem = 0;

        for (int i = 1; i <=3 ; i++) {
            String next = getScannedCodeByIndex(i);
            if (next ==null || next.isEmpty()) continue;

            // A later reading that differs from the reference is ignored rather than starting a
            // new count.
            if (!code.isEmpty()){
                if (next.equals(code)) contagem++;
            } else {
                contagem = 1;
                code = next;
            }
        }

        return contagem >= totalRepeticoes ? code : "";
    }

    /**
     * True when any reading differs from code, and an empty reading counts as different from a
     * non-empty code; an empty code always gives false.
     */
    public boolean hasDiffrerentCodeFrom(String code) {
        if (scannedCode1!=null && !code.isEmpty() &&  ! scannedCode1.equals(code)) return true;
        if (scannedCode2!=null && !code.isEmpty() && ! scannedCode2.equals(code)) return true;
        return scannedCode3 != null && !code.isEmpty() && !scannedCode3.equals(code);
    }

    /**
     * Compares each reading with the one before it, skipping a comparison whenever that earlier
     * reading is empty. For example, "A","A","B" gives true, "A","","A" gives true because the
     * empty second reading differs from "A", and "","A","A" gives false.
     */
    public boolean hasMoreThanOneDiffrerentCode() {
        String code = scannedCode1==null? "":scannedCode1;
        if (scannedCode2!=null){
            if(!code.isEmpty() && ! scannedCode2.equals(code)) return true;
            code = scannedCode2;
        }
        return scannedCode3 != null && !code.isEmpty() && !scannedCode3.equals(code);
    }

    /**
     * Builds a two-line debug summary. The first line holds the engine, format and frame, then the
     * numbers of the passes that detected and "**" when readings differ; the second lists the
     * three readings, each followed by a comma.
     */
    public String scanInfo(){
        String sResult = engine + "-" + format + "-F"+frame+"--> ";
        if (detected1) sResult = sResult + "1,";
        if (detected2) sResult = sResult + "2,";
        if (detected3) sResult = sResult + "3,";
        if (fhasDifferentCode) sResult = sResult + " **";
        sResult = sResult + "\n";

        if (scannedCode1!=null) sResult = sResult + scannedCode1 + ",";
        if (scannedCode2!=null) sResult = sResult + scannedCode2 + ",";
        if (scannedCode3!=null) sResult = sResult + scannedCode3 + ",";
        if (!sResult.isEmpty()) sResult = sResult + "\n";
        return sResult;
    }

    public ScanResult(String scannedCode, boolean detected) {
        this.scannedCode = scannedCode;
        this.detected = detected;
    }

    /**
     * Only the main code needs setting here, because the per-pass readings already start empty
     * from their initializers.
     */
    public ScanResult() {
        super();
        scannedCode = "";
    }

    /**
     * Removes every "]C1" sequence from the main code and the three readings, then clears the
     * invalid-character text and flag, since those referred to the code before stripping.
     */
    public void clearGS1128Code() {
        setScannedCode(getScannedCode().replace("]C1",""));
        setScannedCode1(getScannedCode1().replace("]C1",""));
        setScannedCode2(getScannedCode2().replace("]C1",""));
        setScannedCode3(getScannedCode3().replace("]C1",""));
        setScannedInvalidChars("");
        setHasInvalidChars(false);
    }

    public Bitmap getBarcode() {
        return barcode;
    }

    public String getEngine() {
        return engine;
    }

    public int getEngineID() {
        return engineID;
    }

    public String getFormat() {
        return format;
    }

    public int getFrame() {
        return frame;
    }

    public Produto getProduto() {
        return produto;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public int getRejectionCode() {
        return rejectionCode;
    }

    public String getScanDetails() {
        return scanDetails;
    }

    public String getScanLog() {
        return scanLog;
    }

    public String getScannedCode() {
        return scannedCode;
    }

    public String getScannedCode1() {
        return scannedCode1;
    }

    public String getScannedCode2() {
        return scannedCode2;
    }

    public String getScannedCode3() {
        return scannedCode3;
    }

    /**
     * Maps pass numbers 1 to 3 to their readings; any other index returns an empty string, which
     * callers treat as no reading.
     */
    public String getScannedCodeByIndex(int i) {
        switch (i){
            case 1:return scannedCode1;
            case 2:return scannedCode2;
            case 3:return scannedCode3;
        }
        return "";
    }

    public String getScannedInvalidChars() {
        return scannedInvalidChars;
    }

    public PlanarYUVLuminanceSource getSource() {
        return source;
    }

    public int getTotalDetections() {
        return totalDetections;
    }

    /**
     * Looks only at the three per-pass flags, independent of the overall detected flag.
     */
    public boolean hasAtLeastOneDetection(){
        return detected1 || detected2 || detected3;
    }

    public boolean hasDifferentCode() {
        return fhasDifferentCode;
    }

    public boolean hasInvalidChars() {
        return fhasInvalidChars;
    }

    public boolean isAllowedByDebugMode() {
        return allowedByDebugMode;
    }

    public boolean isAlmostDetected() {
        return almostDetected;
    }

    public boolean isDetected() {
        return detected;
    }

    public boolean isDetected1() {
        return detected1;
    }

    public boolean isDetected2() {
        return detected2;
    }

    public boolean isDetected3() {
        return detected3;
    }

    public boolean isNeedUserConfirm() {
        return needUserConfirm;
    }

    public boolean isNotifyUserAboutRejection() {
        return notifyUserAboutRejection;
    }

    public boolean isRejected() {
        return rejected;
    }

    public boolean isRejectedIgnoredAndConfirmedByUser() {
        return rejectedIgnoredAndConfirmedByUser;
    }

    public void setAllowedByDebugMode(boolean allowedByDebugMode) {
        this.allowedByDebugMode = allowedByDebugMode;
    }

    public void setAlmostDetected(boolean almostDetected) {
        this.almostDetected = almostDetected;
    }

    public void setBarcode(Bitmap barcode) {
        this.barcode = barcode;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public void setDetected1(boolean detected1) {
        this.detected1 = detected1;
    }

    public void setDetected2(boolean detected2) {
        this.detected2 = detected2;
    }

    public void setDetected3(boolean detected3) {
        this.detected3 = detected3;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEngineID(int engineID) {
        this.engineID = engineID;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setHasDifferentCode(boolean hasDifferentCode) {
        this.fhasDifferentCode = hasDifferentCode;
    }

    public void setHasInvalidChars(boolean hasInvalidChars) {
        this.fhasInvalidChars = hasInvalidChars;
    }

    public void setNeedUserConfirm(boolean needUserConfirm) {
        this.needUserConfirm = needUserConfirm;
    }

    public void setNotifyUserAboutRejection(boolean notifyUserAboutRejection) {
        this.notifyUserAboutRejection = notifyUserAboutRejection;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setRejectedIgnoredAndConfirmedByUser(boolean rejectedIgnoredAndConfirmedByUser) {
        this.rejectedIgnoredAndConfirmedByUser = rejectedIgnoredAndConfirmedByUser;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setRejectionCode(int rejectionCode) {
        this.rejectionCode = rejectionCode;
    }

    public void setScanDetails(String scanDetails) {
        this.scanDetails = scanDetails;
    }

    public void setScanLog(String scanLog) {
        this.scanLog = scanLog;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    public void setScannedCode1(String scannedCode1) {
        this.scannedCode1 = scannedCode1;
    }

    public void setScannedCode2(String scannedCode2) {
        this.scannedCode2 = scannedCode2;
    }

    public void setScannedCode3(String scannedCode3) {
        this.scannedCode3 = scannedCode3;
    }

    public void setScannedInvalidChars(String scannedInvalidChars) {
        this.scannedInvalidChars = scannedInvalidChars;
    }

    public void setSource(PlanarYUVLuminanceSource source) {
        this.source = source;
    }

    public void setTotalDetections(int totalDetections) {
        this.totalDetections = totalDetections;
    }
}
