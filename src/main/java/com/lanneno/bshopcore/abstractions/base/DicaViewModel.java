package com.lanneno.bshopcore.abstractions.base;

/**
 * Classe base default para quando é necessário apenas mostrar uma mensagem de dica, seu comportamento é bem simples.
 */
public class DicaViewModel extends BaseViewModelDefault {

    private String mMensagemDica = "";
    private int mResDica = 0;

    public DicaViewModel(Builder builder) {
        super(builder.androidServices);
        this.mMensagemDica = builder.mensagem;
        this.mResDica = builder.resDica;
    }

    /**
     * Retorna o valor da propriedade para ser mostrada no componente de mensagem
     */
    @Override
    public String getMensagemDica() {
        // Null or empty falls back to the base value "". With no setMensagem call, this returns
        // "".
        if (mMensagemDica != null && !mMensagemDica.equals("")) return mMensagemDica;
        return super.getMensagemDica();
    }

    @Override
    public int getResourceDica() {
        // 0 when setResourceDica was never called.
        return mResDica;
    }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {}

    /**
     * Only the androidServices argument is required. The message and resource default to null and
     * 0.
     */
    public static class Builder {

        private String mensagem;
        private int resDica;
        private BSAndroidServices androidServices;

        public Builder(BSAndroidServices androidServices) {
            this.androidServices = androidServices;
        }

        public DicaViewModel build() {
            return new DicaViewModel(this);
        }

        public Builder setMensagem(String mensagem) {
            this.mensagem = mensagem;
            return this;
        }

        public Builder setResourceDica(int resoucesDica) {
            this.resDica = resoucesDica;
            return this;
        }

    }

}
