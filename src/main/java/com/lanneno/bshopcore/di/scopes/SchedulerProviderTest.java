/*
 * javax.inject qualifier kept at runtime to select a particular binding among same-typed ones.
 */
package com.lanneno.bshopcore.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerProviderTest {
}
