/*
 * Dagger module with one unscoped binding that creates a new BSPrefsColetor every time it is
 * injected.
 */
package com.google.zxing.novaversao.di.modulos;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.Module;
import dagger.Provides;

@Module
public class MainAcitivityModule {

    @Provides
    BSPrefsColetor providesPrefsCoreMain(){
        return new BSPrefsColetor();
    }
}
