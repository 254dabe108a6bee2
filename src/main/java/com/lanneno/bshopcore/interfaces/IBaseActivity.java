/*
 * Declares three boolean theme switches and a PersonalizacaoDadosBShop getter for activities to
 * implement.
 */
package com.lanneno.bshopcore.interfaces;

import com.lanneno.bshopcore.data.PersonalizacaoDadosBShop;

public interface IBaseActivity {

    boolean aplicarTemasPersonalizados();

    boolean forcarUsoTemaActionBarEstatico();

    boolean forcarUsoTemaNoActionBarEstatico();

    PersonalizacaoDadosBShop getPersonalizacaoDadosBShop();
}
