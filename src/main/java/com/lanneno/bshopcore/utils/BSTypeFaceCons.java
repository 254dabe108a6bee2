/*
 * Holds font file names as constants, and Default points the font for menu buttons at the
 * Montserrat medium file.
 */
package com.lanneno.bshopcore.utils;

public class BSTypeFaceCons {

    public final static String TYPE_ASTORIAROMAN = "astoriaroman.ttf";
    public final static String TYPE_MONTSERRAT = "montserrat.otf";
    public final static String TYPE_MONTSERRAT_MEDIUM = "montserratmedium.otf";
    public final static String TYPE_SEGOE = "segoe.otf";

    public class Default{
        public static final String BUTTONS_MENU = TYPE_MONTSERRAT_MEDIUM;
    }

}
