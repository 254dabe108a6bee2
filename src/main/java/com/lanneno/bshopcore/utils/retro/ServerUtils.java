package com.lanneno.bshopcore.utils.retro;

import com.lanneno.bshopcore.utils.AbstractServerUtils;
import com.lanneno.bshopcore.utils.BSPrefsCore;

/**
 * Server addresses built from the settings saved by BSPrefsCore.
 */
public class ServerUtils extends AbstractServerUtils {

    @Override
    public String urlData() {
        return new BSPrefsCore().getUrlDataServidor();
    }
}
