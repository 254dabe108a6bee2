/*
 * Contract for screen view models: resource string lookups, a progress dialog toggle, lifecycle
 * callbacks, and ObservableFields that a bound layout watches for progress bar, tip and
 * loading-message state. BaseViewModelDefault implements everything except the lifecycle
 * callbacks.
 */
package com.lanneno.bshopcore.abstractions.base;

import androidx.databinding.ObservableField;

public interface IViewModel {

    void dialogProgress(final boolean enable);

    String getString(int id);

    String getString(int id, String text);

    String getString(int id, Object... args);

    void onPause();

    void onResume();

    @Deprecated
    String mensagemProgressBar();

    void mostrarDica();

    void esconderDica();

    String getMensagemDica();

    int getResourceDica();

    ObservableField<Boolean> isShowProgressBar();

    ObservableField<Boolean> isMostrarDica();

    ObservableField<Boolean> isObservableLoadingMessage();

    ObservableField<String> observableMensagemProgressBar();

    void onDestroy();

}
