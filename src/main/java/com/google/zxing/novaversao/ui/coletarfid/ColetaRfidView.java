package com.google.zxing.novaversao.ui.coletarfid;

/**
 * Screen state of the RFID collection. The reader controls are bound through
 * ColetaRfidViewModel.scanRfidViewModel (ScanRfidView), so this holder keeps nothing of its own.
 */
public class ColetaRfidView {
}
