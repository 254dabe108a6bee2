/*
 * Operations of an RFID reader link: setup, connect, disconnect, battery status, scan control and
 * incoming-packet translation.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid;

public interface IDotelRFID {

	void iniciaConfiguracoesDevice();
	void obterStatusBateria();
	boolean conectar();
	boolean desconectar();
    boolean iniciarScanRfid();
    boolean pararScanRfid();
    String traduzirPacoteRfid(String texto);

}
