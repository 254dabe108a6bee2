/*
 * Contract requiring data sources to expose a scheduler provider and the String returned by
 * getEmpresa.
 */
package com.lanneno.bshopcore.abstractions.base;

import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;

public interface IDataSource {

    BaseSchedulerProvider getSchedulerProvider();

    String getEmpresa();

}
