package com.lanneno.bshopcore.components.snaphelper;

/**
 * The start-edge snap helper of utils, under the package the binding adapters use.
 */
public class StartSnapHelper extends com.lanneno.bshopcore.utils.StartSnapHelper {
}
