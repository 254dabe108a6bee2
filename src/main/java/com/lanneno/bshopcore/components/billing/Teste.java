/*
 * Package-private class whose single method takes no arguments and does nothing.
 */
package com.lanneno.bshopcore.components.billing;

class Teste {
    public void ok() {}
}
