/*
 * Stand-in for the RFID reader SDK's RecvPacketParser (dotrlib), which no registry serves; written
 * from its caller (ScanRfidViewModel): the queue of text lines the reader sent, oldest first.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RecvPacketParser {

    private final Queue<String> mPackets = new ConcurrentLinkedQueue<>();

    void addPacket(String line) {
        mPackets.add(line);
    }

    /** The next line (without its line end), or null when none is waiting. */
    public String popPacket() {
        return mPackets.poll();
    }
}
