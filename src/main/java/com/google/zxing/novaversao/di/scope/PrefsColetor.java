package com.google.zxing.novaversao.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier that separates bindings of the same type; kept at runtime.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefsColetor {
}
