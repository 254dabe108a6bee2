/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.zxing.billing;

public final class BillingManager$$ExternalSyntheticBackport0 {}
