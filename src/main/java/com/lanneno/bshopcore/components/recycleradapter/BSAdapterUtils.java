/*
 * Counts how many entries in a list are normal items, skipping header entries; for example, a list
 * of one header and two normal models gives 2, and an empty list gives 0.
 */
package com.lanneno.bshopcore.components.recycleradapter;

import java.util.List;

public class BSAdapterUtils<T extends BSBaseModelAdapter> {

    public int contaItensNormaisNaLista(List<T> listaDeBaseModel){
        int tamanhoDaLista = 0;

        for (IBSBaseModelAdapter model : listaDeBaseModel) {
            if (model.isNormalItem()){
                tamanhoDaLista += 1;
            }
        }

        return tamanhoDaLista;
    }
}
