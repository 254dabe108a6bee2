/*
 * Keeps a single global text log in a static field, prepending each non-empty entry so the newest
 * line comes first.
 */
package com.google.zxing;

public class ScanLog {

    static public String log = "";

    static public void log(String aLog){
        if (aLog==null || aLog.isEmpty()) return;
        log = aLog + "\n" + log;
    }

    static public void reset(){
        log = "";
    }

}
