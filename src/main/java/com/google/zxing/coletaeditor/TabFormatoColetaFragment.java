/*
 * Edits the title, description and format string of the TipoColeta held by the hosting
 * ColetaEditorActivity, as one tab of a tabbed editor. Views are wired in onCreateView and filled
 * from the shared object when it already has a format, and buttons insert placeholder text at the
 * cursor of the format field. While the fragment is resumed, debounced text watchers copy each
 * non-empty field into the shared object. The next button validates title and format, writes all
 * three fields and asks the activity to move on. Every read and write goes through the activity,
 * so the fragment must be hosted by ColetaEditorActivity.
 */
package com.google.zxing.coletaeditor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.TipoColeta;
import com.google.zxing.interfaces.TabLayoutListener;
import com.google.zxing.novaversao.utils.KeyboardUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanneno.coletorvirtual.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TabFormatoColetaFragment extends Fragment implements TabLayoutListener {

    Context mContext;
    ConstraintLayout mView;
    /**
     * Holds the text-change subscriptions made in onResume; it is cleared on pause and disposed
     * for good in onDestroy.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private ScrollView mScrollView;

    private TextInputLayout mWrapperFormato;
    private TextInputLayout mWrapperTitulo;

    private EditText mEdtFormato;
    private EditText mEdtTitulo;
    private EditText mEdtDescricao;

    /**
     * Field codes passed to textChangeEvents to choose which setter receives the debounced text.
     */
    private static final int EDIT_TEXT_TITULO        = 1;
    private static final int EDIT_TEXT_DESCRICAO     = 2;
    private static final int EDIT_TEXT_FORMATO     = 3;

    private KeyboardUtils mKeyboardUtils;

    public TabFormatoColetaFragment() {
    }

    /**
     * Packs the type into the arguments bundle under "TIPO_COLETA", so TipoColeta must be
     * Parcelable.
     */
    public static TabFormatoColetaFragment newInstance(TipoColeta tipo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TIPO_COLETA", tipo);
        TabFormatoColetaFragment fragment = new TabFormatoColetaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here because onCreate runs after attach, so getActivity() is available for the
        // keyboard helper.
        mKeyboardUtils = new KeyboardUtils(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_tab_formato_coleta, container, false);
        // Fields must be looked up before init, since populaCampos writes into them.
        initFields(view);
        init();
        return view;
    }

    private void init() {
        // TextUtils.isEmpty treats null as empty, so a type with a null or empty format leaves the
        // fields with their layout text; otherwise all three fields are filled from it.
        if (TextUtils.isEmpty(getTipoColeta().getFormato())) {
        } else {
            populaCampos();
        }
    }

    private void initFields (View view){
        // One try covers all lookups and listener wiring, so a missing view stops the remaining
        // setup and is only printed, leaving later views without listeners.
        try {
            mView = view.findViewById(R.id.fragment_first_view);
            Button btnNext = view.findViewById(R.id.btn_next);

            mWrapperFormato = view.findViewById(R.id.til_formato_coleta);
            mWrapperTitulo = view.findViewById(R.id.til_titulo_coleta);

            mEdtFormato = view.findViewById(R.id.edt_formato_coleta);
            mEdtTitulo = view.findViewById(R.id.edt_titulo_coleta);
            mEdtDescricao = view.findViewById(R.id.edt_desc_coleta);
            mScrollView = view.findViewById(R.id.scroll_tab_formato_coleta);

            Button btnAddBarra = view.findViewById(R.id.btn_add_barra);
            Button btnAddQtd = view.findViewById(R.id.btn_add_qtd);
            Button btnAddExtra1 = view.findViewById(R.id.btn_add_extra1);
            Button btnAddExtra2 = view.findViewById(R.id.btn_add_extra2);
            Button btnAddExtra3 = view.findViewById(R.id.btn_add_extra3);

            btnNext.setOnClickListener(onBtnNextListener());
            ConstraintLayout bottomPanel = view.findViewById(R.id.tab_botoes);
            View btnPrevious = bottomPanel.findViewById(R.id.btn_previous);
            // INVISIBLE rather than GONE keeps the button's space in the bottom panel.
            btnPrevious.setVisibility(View.INVISIBLE);

            btnAddBarra.setOnClickListener(btnAddBarraListener());
            btnAddQtd.setOnClickListener(btnAddQtdListener());
            btnAddExtra1.setOnClickListener(btnAddExtra1Listener());
            btnAddExtra2.setOnClickListener(btnAddExtra2Listener());
            btnAddExtra3.setOnClickListener(btnAddExtra3Listener());

            mEdtDescricao.setOnFocusChangeListener(scrollToTopListener(mEdtDescricao));
            mEdtFormato.setOnFocusChangeListener(scrollToTopListener(mEdtFormato));

            // Returning false leaves the IME action unconsumed, so the default next-focus handling
            // still runs after the keyboard is hidden.
            mEdtDescricao.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        mKeyboardUtils.hideKeyboard();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnFocusChangeListener scrollToTopListener(EditText editText){
        // On gaining focus, scrolls to the field's bottom coordinate relative to its parent; post
        // runs the scroll after the current event and layout pass.
        return (view, hasfocus) -> {
            if (hasfocus) {
                final EditText ed = editText;
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0, ed.getBottom());
                    }
                });
            }
        };
    }

    /**
     * Each add button inserts its own placeholder string into the format field; the five listeners
     * differ only in the string resource.
     */
    private View.OnClickListener btnAddBarraListener(){
        return v -> insertFormato(R.string.placeholder_barra);
    }

    private View.OnClickListener btnAddQtdListener(){
        return v -> insertFormato(R.string.placeholder_qtd);
    }

    private View.OnClickListener btnAddExtra1Listener(){
        return v -> insertFormato(R.string.placeholder_extra1);
    }

    private View.OnClickListener btnAddExtra2Listener(){
        return v -> insertFormato(R.string.placeholder_extra2);
    }

    private View.OnClickListener btnAddExtra3Listener(){
        return v -> insertFormato(R.string.placeholder_extra3);
    }

    /**
     * Inserts at the selection start without replacing a selected range, so with a word selected
     * the placeholder goes before it. An exception from either the insert or the keyboard hiding
     * is only logged.
     */
    private void insertFormato(int id) {
        try {
            mEdtFormato.getText().insert(mEdtFormato.getSelectionStart(), getString(id));
            mKeyboardUtils.hideKeyboard();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private View.OnClickListener onBtnNextListener(){
        return view -> {
            try {
                // Both fields lose focus first; a failed check then requests focus on the single
                // field it flags.
                mEdtFormato.clearFocus();
                mEdtTitulo.clearFocus();
                if (isValidFields()) {
                    // An empty string clears any error message left by an earlier failed attempt.
                    mWrapperFormato.setError("");
                    mWrapperTitulo.setError("");
                    // Validation ran on trimmed text, but the raw text is stored here, so
                    // surrounding spaces are kept; the updated object is then handed to the
                    // activity's nextTab.
                    getTipoColeta().setFormato(mEdtFormato.getText().toString());
                    getTipoColeta().setDescricao(mEdtDescricao.getText().toString());
                    getTipoColeta().setTitulo(mEdtTitulo.getText().toString());
                    ((ColetaEditorActivity) getContext()).nextTab(getTipoColeta());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Title is checked first and the method stops at the first failure, so at most one error is
     * set per press: an empty title with an empty format flags only the title.
     */
    private boolean isValidFields() {
        String formato = mEdtFormato.getText().toString().trim();

        String titulo = mEdtTitulo.getText().toString().trim();

        if (!isTituloValido(titulo)) {
            setErroTitulo();
            return false;
        }
        if (!isFormatoValido(formato)) {
            setErroFormato();
            return false;
        }
        return true;
    }

    private void setErroTitulo() {
        mWrapperTitulo.setError(getString(R.string.titulo_obrigatorio));
        mEdtTitulo.requestFocus();
    }

    private void setErroFormato() {
        mWrapperFormato.setError(getString(R.string.formato_obrigatorio));
        mEdtFormato.requestFocus();
    }


    /**
     * Only emptiness is tested; the caller passes trimmed text, so a title made only of spaces
     * fails.
     */
    public boolean isTituloValido(String titulo) {
        if (TextUtils.isEmpty(titulo))
            return false;
        return true;
    }


    /**
     * The format must be non-empty and contain the barra placeholder text; the other placeholders
     * are optional, so a format holding only the qtd placeholder fails.
     */
    public boolean isFormatoValido(String formato) {
        if (TextUtils.isEmpty(formato))
            return false;

        if (!formato.contains(getString(R.string.placeholder_barra)))
            return false;
        return true;
    }

    /**
     * Copies title, description and format from the shared type into the three fields, replacing
     * whatever they held.
     */
    public void populaCampos(){
        String titulo = getTipoColeta().getTitulo();
        String desc = getTipoColeta().getDescricao();
        String formato = getTipoColeta().getFormato();

        mEdtTitulo.setText(titulo);
        mEdtDescricao.setText(desc);
        mEdtFormato.setText(formato);
    }

    /**
     * Subscribes to one field's text changes and routes the text to the shared type's matching
     * setter. debounce emits only after 400 ms without a change, so typing several characters
     * quickly gives one update with the final text. The setter runs on the computation scheduler,
     * off the main thread.
     */
    private void textChangeEvents (EditText editText, final int campo){
        addDisposable(RxTextView.textChangeEvents(editText)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(p -> p.text().toString() )
                .subscribe( p -> {
                    // Empty text is skipped, so clearing a field does not clear the stored value;
                    // the last non-empty text stays until next writes the field.
                    if (TextUtils.isEmpty(p))
                        return;

                    switch (campo) {
                        case EDIT_TEXT_TITULO:
                            try {
                                getTipoColeta().setTitulo(p);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            break;
                        case EDIT_TEXT_DESCRICAO:
                            try {
                                getTipoColeta().setDescricao(p);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            break;
                        case EDIT_TEXT_FORMATO:
                            try {
                                getTipoColeta().setFormato(p);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            break;
                    }
                }));
    }

    /**
     * Reads the host context on each call, so it fails when the fragment is detached or hosted by
     * another activity, and it always returns the activity's current object, including one set
     * through onUpdateTab.
     */
    private TipoColeta getTipoColeta() {
        return ((ColetaEditorActivity) getContext()).getTipoColeta();
    }

    private void setTipoColeta(TipoColeta tipo) {
        ((ColetaEditorActivity) getContext()).setTipoColeta(tipo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onUpdateTab(TipoColeta tipo) {
        setTipoColeta(tipo);
    }

    /**
     * Additions are skipped once the container is disposed; after clear() it still accepts them,
     * which lets onResume subscribe again.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
            mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
            mCompositeDisposable.clear();
    }

    /**
     * Disposing is final: later addDisposable calls are ignored.
     */
    public void dispose() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
            mCompositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each field is copied into the shared type as the user types, so edits survive a tab
        // switch without pressing next. onPause clears these watchers, so each resume makes them.
        textChangeEvents(mEdtTitulo,      EDIT_TEXT_TITULO);
        textChangeEvents(mEdtDescricao,   EDIT_TEXT_DESCRICAO);
        textChangeEvents(mEdtFormato, EDIT_TEXT_FORMATO);
    }

    @Override
    public void onPause() {
        // clear() unsubscribes everything but leaves the container able to accept new
        // subscriptions; it is disposed only in onDestroy.
        clearDisposable();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }
}
