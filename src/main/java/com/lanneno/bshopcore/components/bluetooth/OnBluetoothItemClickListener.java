/*
 * Callback bound to each list row, fired with the tapped row's item.
 */
package com.lanneno.bshopcore.components.bluetooth;

public interface OnBluetoothItemClickListener {
    void onClickItem(BluetoothItemView item);
}
