package com.lanneno.bshopcore.abstractions.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanneno.bshopcore.data.PersonalizacaoDadosBShop;
import com.lanneno.bshopcore.interfaces.IBaseActivity;
import com.lanneno.bshopcore.utils.BSThemeProvider;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * Theme ids are shared by every activity in the process. A value of 0 means not yet resolved,
     * and the first activity that applies custom themes fills both.
     */
    @SuppressWarnings("StaticFieldMayBeFinal")
    public static int NO_ACTION_BAR_THEME = 0;
    public static int ACTION_BAR_THEME = 0;

    private BSThemeProvider mBsThemeProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //If we need to apply default theme
        if (aplicarTemasPersonalizados()) {
            //Apply the action bar theme from the personalization data
            setTheme(getThemeProvider().provideActionBarTheme());
            // setTheme must run before super.onCreate so the theme is in place before the window
            // and views are built. Later calls override earlier ones, so the no-action-bar flag
            // wins over the other two.
            applyDefaultTheme();
        }

        // When custom themes are off and no theme was resolved earlier, this passes 0 to setTheme.
        if (forcarUsoTemaActionBarEstatico()) {
            setTheme(ACTION_BAR_THEME);
        }

        if (forcarUsoTemaNoActionBarEstatico()) {
            setTheme(NO_ACTION_BAR_THEME);
        }

        super.onCreate(savedInstanceState);
    }

    private void applyDefaultTheme() {
        if (NO_ACTION_BAR_THEME == 0) {
            NO_ACTION_BAR_THEME = getThemeProvider().provideNoActionBarTheme();
        }

        if (ACTION_BAR_THEME == 0) {
            ACTION_BAR_THEME = getThemeProvider().provideActionBarTheme();
        }
    }

    /**
     * Builds a new provider on every call from the personalization data. That data is null unless
     * a subclass overrides getPersonalizacaoDadosBShop.
     */
    public BSThemeProvider getThemeProvider() {
        mBsThemeProvider = new BSThemeProvider(getPersonalizacaoDadosBShop());
        return mBsThemeProvider;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);


        //Find the currently focused view
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one
        if (view == null) {
            view = new View(this);
        }

        imm.showSoftInput(view, 0);
    }

    public void alert(String mensagem) {
        Toast.makeText(getBaseContext(), mensagem, Toast.LENGTH_SHORT).show();
    }

    public void alert(int idMensagem) {
        Toast.makeText(getBaseContext(), getResources().getString(idMensagem), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean aplicarTemasPersonalizados() {
        return true;
    }

    @Override
    public boolean forcarUsoTemaActionBarEstatico() {
        return false;
    }

    @Override
    public boolean forcarUsoTemaNoActionBarEstatico() {
        return false;
    }

    @Override
    public PersonalizacaoDadosBShop getPersonalizacaoDadosBShop() {
        //Sobrescreva em sua Activity para passar seu tema personalizado
        return null;
    }
}
