/*
 * Shared constants: four side codes under Drawable and the return code TesteConexaoServiceImpl
 * requires for a successful connection test.
 */
package com.lanneno.bshopcore.utils;

public class BSConstantsCore {

    public static class Drawable {
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int TOP = 3;
        public static final int BOTTOM = 4;
    }

    public static class Service {
        public static final int TEST_CONNECTION_OK = 99;
    }

}
