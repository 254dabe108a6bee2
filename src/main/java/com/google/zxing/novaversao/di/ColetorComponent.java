/*
 * Builds the app-wide singleton graph from AppModule and the per-activity injectors; the
 * Application must be given to the builder before build(), and inject then fills
 * ColetorApplication's fields.
 */
package com.google.zxing.novaversao.di;

import android.app.Application;

import com.google.zxing.ColetorApplication;
import com.google.zxing.novaversao.di.modulos.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilder.class})
public interface ColetorComponent {

	@Component.Builder interface Builder {
		@BindsInstance Builder application(Application application);
		ColetorComponent build();
	}

	void inject(ColetorApplication coletorApplication);
}
