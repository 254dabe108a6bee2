/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.lanneno.coletorvirtual;

public class DataBindingTriggerClass {
}
