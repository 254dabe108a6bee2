/*
 * Supplies three int ids: a layout id and two binding variable ids.
 */
package com.lanneno.bshopcore.abstractions;

public interface BaseDataBindingCustom {
    int getBindingVariable();
    int getLayoutId();
    int getBindingVariableListener();
}
