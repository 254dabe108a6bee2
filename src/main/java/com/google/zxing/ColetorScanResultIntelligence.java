package com.google.zxing;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.ScanActivity;
import com.lanneno.coletorvirtual.history.ProdutoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decides what the engines' hits add up to. Each hit is one engine's read of one frame, with up to
 * three reads of it (the frame and two shifted copies, slots 1-3); a hit is confirmed when at
 * least two of its reads agree. The code with most confirmed hits is read once it has as many as
 * the scan level asks (Simples 1, Normal 2, Rigoroso 3; in text mode one hit is enough, the user
 * confirms it). A read is rejected when two labels were seen (code 3), when it holds characters
 * outside the valid ones (code 1), or, with the product base check on, when no product has the
 * code (code 2). Fewer hits than asked give an almost-detection with their count (and the base's
 * product, as the user may confirm it).
 */
public class ColetorScanResultIntelligence {

    private final ScanLevel scanLevel;
    private final ScanActivity activity;
    private final BSPrefsColetor prefsColetor = new BSPrefsColetor();
    private final List<ScanResult> scans = new ArrayList<>();
    private ProdutoManager produtoManager;
    private boolean textMode = false;

    public ColetorScanResultIntelligence(ScanLevel scanLevel, ScanActivity activity) {
        this.scanLevel = scanLevel;
        this.activity = activity;
    }

    public void setTextMode(boolean textMode) {
        this.textMode = textMode;
    }

    public void addScan(ScanResult scan) {
        scans.add(scan);
    }

    public void reset() {
        scans.clear();
    }

    /**
     * Never null: with no hit the result is neither detected, rejected nor almost detected. Reads
     * made in debug mode are marked as such.
     */
    public ScanResult detect(boolean debugMode) {
        Map<String, Integer> hits = new LinkedHashMap<>();
        Map<String, Integer> confirmed = new HashMap<>();
        for (ScanResult scan : scans) {
            String code = scan.getScannedCode1();
            if (code == null || code.isEmpty()) {
                continue;
            }
            increment(hits, code);
            if (textMode || code.equals(scan.getCodeThatRepeats(2))) {
                increment(confirmed, code);
            }
        }

        ScanResult verdict = new ScanResult();
        String code = leadingCode(hits, confirmed);
        if (code == null) {
            return verdict;
        }

        ScanResult best = bestHit(code);
        int totalConfirmed = confirmed.containsKey(code) ? confirmed.get(code) : 0;
        verdict.setScannedCode(code);
        verdict.setScannedCode1(best.getScannedCode1());
        verdict.setScannedCode2(best.getScannedCode2());
        verdict.setScannedCode3(best.getScannedCode3());
        verdict.setDetected1(best.isDetected1());
        verdict.setDetected2(best.isDetected2());
        verdict.setDetected3(best.isDetected3());
        verdict.setBarcode(best.getBarcode());
        verdict.setSource(best.getSource());
        verdict.setEngine(best.getEngine());
        verdict.setEngineID(best.getEngineID());
        verdict.setFormat(best.getFormat());
        verdict.setFrame(best.getFrame());
        verdict.setNeedUserConfirm(best.isNeedUserConfirm());
        verdict.setTotalDetections(hits.get(code));
        verdict.setAllowedByDebugMode(debugMode);
        verdict.setScanDetails(best.getEngine() + " | " + best.getFormat() + " | Leituras: " + hits.get(code)
                + " (confirmadas: " + totalConfirmed + ") | Nível: " + scanLevel);
        verdict.setScanLog(scanLog());

        if (totalConfirmed < requiredHits()) {
            verdict.setAlmostDetected(true);
            if (ColetorConfig.verificarBase) {
                verdict.setProduto(getProdutoManager().getProdutoByCodigo(code));
            }
            return verdict;
        }

        String otherCodes = otherCodesSeen(code);
        if (!otherCodes.isEmpty()) {
            verdict.setHasDifferentCode(true);
            reject(verdict, ScanResult.REJECTION_DETECCAO_DUPLA, "Mais de uma etiqueta detectada (" + otherCodes + ")");
            return verdict;
        }

        String invalidChars = Funcoes.getInvalidChars(code, prefsColetor.getPrefsValidChars());
        if (!invalidChars.isEmpty()) {
            verdict.setHasInvalidChars(true);
            verdict.setScannedInvalidChars(invalidChars);
            reject(verdict, ScanResult.REJECTION_CARACTERES_INVALIDOS, "Caracteres inválidos: " + invalidChars);
            return verdict;
        }

        if (ColetorConfig.verificarBase) {
            Produto produto = getProdutoManager().getProdutoByCodigo(code);
            if (produto == null) {
                reject(verdict, ScanResult.REJECTION_PRODUTO_NAO_ENCONTRADO, "Produto não encontrado na base");
                return verdict;
            }
            verdict.setProduto(produto);
        }

        verdict.setDetected(true);
        return verdict;
    }

    private int requiredHits() {
        if (textMode) {
            return 1;
        }
        switch (scanLevel) {
            case SIMPLES:
                return 1;
            case RIGOROSO:
                return 3;
            default:
                return 2;
        }
    }

    private static void increment(Map<String, Integer> counts, String code) {
        Integer count = counts.get(code);
        counts.put(code, count == null ? 1 : count + 1);
    }

    /** Most confirmed hits first, then most hits; on a tie the first seen. */
    private static String leadingCode(Map<String, Integer> hits, Map<String, Integer> confirmed) {
        String leading = null;
        int leadingConfirmed = -1;
        int leadingHits = -1;
        for (Map.Entry<String, Integer> entry : hits.entrySet()) {
            int nConfirmed = confirmed.containsKey(entry.getKey()) ? confirmed.get(entry.getKey()) : 0;
            if (nConfirmed > leadingConfirmed || (nConfirmed == leadingConfirmed && entry.getValue() > leadingHits)) {
                leading = entry.getKey();
                leadingConfirmed = nConfirmed;
                leadingHits = entry.getValue();
            }
        }
        return leading;
    }

    /** The latest hit of the code that carries the picture of the read. */
    private ScanResult bestHit(String code) {
        ScanResult best = null;
        for (ScanResult scan : scans) {
            if (code.equals(scan.getScannedCode1()) && (best == null || scan.getBarcode() != null)) {
                best = scan;
            }
        }
        return best;
    }

    /**
     * Other codes read together with this one: in another slot of the same hit (a shifted read
     * found another label) or by any engine in the same frame. "" when none.
     */
    private String otherCodesSeen(String code) {
        Map<Integer, Set<String>> codesByFrame = new HashMap<>();
        Set<String> others = new HashSet<>();
        for (ScanResult scan : scans) {
            ArrayList<String> codes = new ArrayList<>();
            scan.getScannedCodes(codes);
            Set<String> frameCodes = codesByFrame.get(scan.getFrame());
            if (frameCodes == null) {
                frameCodes = new HashSet<>();
                codesByFrame.put(scan.getFrame(), frameCodes);
            }
            frameCodes.addAll(codes);
        }
        for (Set<String> frameCodes : codesByFrame.values()) {
            if (frameCodes.size() > 1) {
                others.addAll(frameCodes);
            }
        }
        others.remove(code);
        return String.join(", ", others);
    }

    private static void reject(ScanResult verdict, int rejectionCode, String reason) {
        verdict.setRejected(true);
        verdict.setRejectionCode(rejectionCode);
        verdict.setRejectedReason(reason);
        verdict.setNotifyUserAboutRejection(true);
    }

    private String scanLog() {
        StringBuilder log = new StringBuilder();
        for (ScanResult scan : scans) {
            log.append(scan.scanInfo());
        }
        return log.toString();
    }

    private ProdutoManager getProdutoManager() {
        if (produtoManager == null) {
            produtoManager = new ProdutoManager(activity);
        }
        return produtoManager;
    }
}
