/*
 * Maps the integer theme code of a PersonalizacaoDadosBShop to an Android style resource id, in
 * two parallel versions: one for screens without an action bar and one for screens with it. The
 * customization object comes from the constructor or setBshopCustom, and each provide call reads
 * it at call time, so a later setBshopCustom changes what the next call returns. A null
 * customization, as the no-argument constructor leaves it, falls back to the default style of that
 * version, and so does any code outside 0 to 7.
 */
package com.lanneno.bshopcore.utils;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.data.PersonalizacaoDadosBShop;

public class BSThemeProvider {

    /**
     * Codes compared with getTema(); 0 picks the unnumbered style, and each code n from 1 to 7
     * picks the style numbered n in both provide methods.
     */
    private static final int TEMA_DEFAULT = 0;

    private static final int TEMA_LARANJA = 1;
    private static final int TEMA_PRETO = 2;
    private static final int TEMA_AZUL = 3;
    private static final int TEMA_VERDE = 4;
    private static final int TEMA_VERMELHO = 5;
    private static final int TEMA_ROXO = 6;
    private static final int TEMA_PRETO_2 = 7;


    private PersonalizacaoDadosBShop mBshopCustom;

    public BSThemeProvider(PersonalizacaoDadosBShop bshopCustom) {
        mBshopCustom = bshopCustom;
    }

    public BSThemeProvider() { }


    /**
     * The two switches must stay in step, so a new code needs a case here and in
     * provideActionBarTheme; e.g. getTema() 3 returns AppThemeDefault3NoActionBar, while 9 falls
     * to AppThemeDefaultNoActionBar.
     */
    public int provideNoActionBarTheme() {
        if (getBshopCustom() == null) {
            return R.style.AppThemeDefaultNoActionBar;
        }

        switch (getBshopCustom().getTema()) {
            case TEMA_DEFAULT:
                return R.style.AppThemeDefaultNoActionBar;
            case TEMA_LARANJA:
                return R.style.AppThemeDefault1NoActionBar;
            case TEMA_PRETO:
                return R.style.AppThemeDefault2NoActionBar;
            case TEMA_AZUL:
                return R.style.AppThemeDefault3NoActionBar;
            case TEMA_VERDE:
                return R.style.AppThemeDefault4NoActionBar;
            case TEMA_VERMELHO:
                return R.style.AppThemeDefault5NoActionBar;
            case TEMA_ROXO:
                return R.style.AppThemeDefault6NoActionBar;
            case TEMA_PRETO_2:
                return R.style.AppThemeDefault7NoActionBar;
            default:
                return R.style.AppThemeDefaultNoActionBar;
        }
    }

    public int provideActionBarTheme() {
        if (getBshopCustom() == null) {
            return R.style.AppThemeDefault;
        }

        switch (getBshopCustom().getTema()) {
            case TEMA_DEFAULT:
                return R.style.AppThemeDefault;
            case TEMA_LARANJA:
                return R.style.AppThemeDefault1;
            case TEMA_PRETO:
                return R.style.AppThemeDefault2;
            case TEMA_AZUL:
                return R.style.AppThemeDefault3;
            case TEMA_VERDE:
                return R.style.AppThemeDefault4;
            case TEMA_VERMELHO:
                return R.style.AppThemeDefault5;
            case TEMA_ROXO:
                return R.style.AppThemeDefault6;
            case TEMA_PRETO_2:
                return R.style.AppThemeDefault7;
                default:
                    return R.style.AppThemeDefault;
        }
    }

    public PersonalizacaoDadosBShop getBshopCustom() {
        return mBshopCustom;
    }

    public void setBshopCustom(PersonalizacaoDadosBShop bshopCustom) {
        mBshopCustom = bshopCustom;
    }

}
