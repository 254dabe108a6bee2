package com.lanneno.bshopcore.components.bottomsheet;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import timber.log.Timber;

/**
 * One selectable row of a bottom sheet. Its public observable fields are read by data binding.
 */
public abstract class AbstractBottomSheetView<T> implements IBottomSheetView<T> {

    /**
     * Vai conter a descrição da ação
     */
    public final ObservableField<String> descricao = new ObservableField<>("");
    /**
     * Vai conter a ação do botão
     */
    public final ObservableField<String> acao = new ObservableField<>("");
    /**
     * Vai conter o estado do botão, se ele estiver desativado
     */
    public final ObservableField<Boolean> desabilitar = new ObservableField<>(false);
    /**
     * Vai conter o icone do item
     */
    public Drawable icone;
    /**
     * Vai conter a Opção de escolha
     */
    private T mOpcao;

    /**
     * Cada instância de uma ação do bottom sheet vai conter uma opção de seleção
     * para definir o icone e a descrição de cada item devemos usar os metodos set<nome_objeto>Field
     *
     * @param opcao
     * @param icone
     */
    public  AbstractBottomSheetView(T opcao, Drawable icone) {
        // The option must be set before the action text is derived from its toString.
        setOpcaoField(opcao);
        setIconeField(icone);
        setAcaoField(opcao);
    }

    /**
     * Define o conteudo da descrição do item
     *
     * @param descricao
     */
    @Override
    public void setDescricaoField(String descricao) {
        this.descricao.set(descricao);
    }

    /**
     * Define o conteudo da ação do item com base no texto da opção
     *
     * @param opcao
     */
    @Override
    public void setAcaoField(T opcao) {
        // opcao must not be null. An empty text keeps the previous action value, which starts as
        // "".
        if (TextUtils.isEmpty(opcao.toString()))
            return;

        this.acao.set(opcao.toString());
    }

    /**
     * Define o estado do botão, se ele vai estar habilitado ou desabilitado
     */
    @Override
    public void setDesabilitarField (boolean estado) {
        this.desabilitar.set(estado);
    }

    /**
     * Método para validar o estado do botão
     * @return Boolean
     */
    @Override
    public boolean isHabilitado() {
        try {
            // The field is public, so it can be set to null directly; null counts as enabled.
            return !this.desabilitar.get();

        } catch (NullPointerException e) {
            Timber.e(e);
            return true;
        }
    }

    @Override
    public T getOpcaoSelecionada() {
        return this.mOpcao;
    }

    /**
     * seta o icone
     */
    @Override
    public void setIconeField(Drawable icone) { this.icone = icone; }

    @Override
    public void setOpcaoField(T _opcao) {
        this.mOpcao = _opcao;
    }
}
