/*
 * Stand-in for the RFID reader SDK's DeviceState (dotrlib), which no registry serves; written from
 * its caller (DotelRFID): process-wide record of the connected reader and its battery level.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib;

public final class DeviceState {

    private DeviceState() {}

    public static final class Device {

        private Device() {}

        public static final class Bluetooth {

            private static volatile String sMacAddress;
            private static volatile String sName;

            private Bluetooth() {}

            public static void setConnectedDevice(String macAddress, String name) {
                sMacAddress = macAddress;
                sName = name;
            }

            public static void disconnect() {
                sMacAddress = null;
                sName = null;
            }
        }

        public static final class Config {

            private Config() {}

            public static final class Battery {

                private static volatile int sLevel;

                private Battery() {}

                public static void setLevel(int level) {
                    sLevel = level;
                }
            }
        }
    }
}
