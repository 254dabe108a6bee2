/*
 * Single callback method onClick with no arguments; implementers supply the reaction.
 */
package com.lanneno.bshopcore.interfaces;

public interface OnEventoSearchTeclado {

    void onClick();
}
