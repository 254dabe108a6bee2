/*
 * Names of supported UHF reader models and a name check that decides whether a found Bluetooth
 * device counts as one of them.
 */
package com.lanneno.bshopcore.components.bluetooth;

public class BSDeviceConstants {
    public static final String HQ_UHF_READER = "HQ_UHF_READER";
    public static final String OBERON_UHF_READER = "OBERON";
    public static final String DOTR800_UHF_READER = "DOTR800";
    public static final String DOTR2000_UHF_READER = "DOTR2000";
    public static final String DOTR2100_UHF_READER = "DOTR2100";
    public static final String DOTR2200_UHF_READER = "DOTR2200";
    public static final String TSS2100_UHF_READER = "TSS2100";
    public static final String TSS2200_UHF_READER = "TSS2200";

    /**
     * True when the name is non-empty and contains any listed model name in lower case; contains
     * is case-sensitive, so "dotr2000-ab" matches but "DOTR2000-AB" does not, and names must be
     * lower-cased before the call. A null name throws on isEmpty.
     */
    public static boolean isValidDevice(String deviceName) {

        return !deviceName.isEmpty()
                && (deviceName.contains(HQ_UHF_READER.toLowerCase())
                || deviceName.contains(OBERON_UHF_READER.toLowerCase())
                || deviceName.contains(DOTR800_UHF_READER.toLowerCase())
                || deviceName.contains(DOTR2000_UHF_READER.toLowerCase())
                || deviceName.contains(DOTR2100_UHF_READER.toLowerCase())
                || deviceName.contains(DOTR2200_UHF_READER.toLowerCase())
                || deviceName.contains(TSS2100_UHF_READER.toLowerCase())
                || deviceName.contains(TSS2200_UHF_READER.toLowerCase()));

    }
}
