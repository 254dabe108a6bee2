/*
 * Edits three extra title fields of the TipoColeta held by the host ColetaEditorActivity, as one
 * tab of that editor. Typed text is debounced and written into the activity's TipoColeta, and on
 * each resume the fields are refilled from it unless its id is zero. The Next button clears errors
 * and requires text in each extra whose placeholder appears in the format string. It then copies
 * all three fields into the TipoColeta and asks the activity for the next tab, while Previous goes
 * back without validating. Every read of TipoColeta casts getContext() to ColetaEditorActivity, so
 * the fragment only works while attached to that activity.
 */
package com.google.zxing.coletaeditor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.TipoColeta;
import com.google.zxing.interfaces.TabLayoutListener;
import com.google.zxing.novaversao.utils.KeyboardUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lanneno.coletorvirtual.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TabCamposExtrasFragment extends Fragment implements TabLayoutListener
{
    /**
     * Tags telling a text-change subscription which title setter to call; passed to
     * textChangeEvents and matched in its switch.
     */
    private static final int EDIT_TEXT_EXTRA1 = 1;
    private static final int EDIT_TEXT_EXTRA2 = 2;
    private static final int EDIT_TEXT_EXTRA3 = 3;
    private KeyboardUtils mKeyboardUtils;
    private LinearLayout mView;
    private Button mBtnNext;
    private Button mBtnPrevious;
    private ScrollView mScrollView;
    private EditText mEdtExtra1;
    private EditText mEdtExtra2;
    private EditText mEdtExtra3;
    private TextInputLayout mWrapperExtra1;
    private TextInputLayout mWrapperExtra2;
    private TextInputLayout mWrapperExtra3;
    /**
     * Final and only cleared in onDestroyView, so the same container can take new subscriptions if
     * onCreateView runs again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be built here, before onCreateView, because initCampos attaches its outside-touch
        // listener to mView.
        mKeyboardUtils = new KeyboardUtils(getActivity());
    }

    /**
     * Puts the given TipoColeta in the argument bundle under "TIPO_COLETA"; the methods below read
     * the TipoColeta from the host activity.
     */
    public static TabCamposExtrasFragment newInstance(TipoColeta tipoColeta)
    {
        Bundle args = new Bundle();
        args.putParcelable("TIPO_COLETA", tipoColeta);
        TabCamposExtrasFragment fragment = new TabCamposExtrasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor so the fragment framework can recreate this fragment.
     */
    public TabCamposExtrasFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_tag_campos_extras, container, false);

        // Assigned before initCampos, which attaches the keyboard touch listener to it.
        mView = rootView.findViewById(R.id.fragment_campos_extras);

        initCampos(rootView);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refills the fields on every return to this tab; setText here also triggers the
        // text-change stream, which writes the same value back after the debounce.
        populaCampos();
    }

    @Override
    public void onDestroyView()
    {
        mDisposables.clear();
        super.onDestroyView();
    }

    private void initCampos(View rootView)
    {
        // All setup shares one try, so a failure at any step leaves the later fields null and is
        // only printed.
        try
        {
            mBtnNext = rootView.findViewById(R.id.btn_next);
            mBtnPrevious = rootView.findViewById(R.id.btn_previous);
            mBtnNext.setOnClickListener(onBtnNextListener());
            mBtnPrevious.setOnClickListener(onBtnPreviousListener());

            mWrapperExtra1 = rootView.findViewById(R.id.til_titulo_extra1);
            mEdtExtra1 = rootView.findViewById(R.id.edt_titulo_extra1);

            mWrapperExtra2 = rootView.findViewById(R.id.til_titulo_extra2);
            mEdtExtra2 = rootView.findViewById(R.id.edt_titulo_extra2);

            mWrapperExtra3 = rootView.findViewById(R.id.til_titulo_extra3);
            mEdtExtra3 = rootView.findViewById(R.id.edt_titulo_extra3);

            mView.setOnTouchListener(mKeyboardUtils.onTouchOutsideKeyboard());

            mScrollView = rootView.findViewById(R.id.scroll_campos_extras);

            // Each field gets its own subscription, tagged with the number of the title it
            // updates.
            textChangeEvents(mEdtExtra1, EDIT_TEXT_EXTRA1);
            textChangeEvents(mEdtExtra2, EDIT_TEXT_EXTRA2);
            textChangeEvents(mEdtExtra3, EDIT_TEXT_EXTRA3);

            mEdtExtra1.setOnFocusChangeListener(scrollToTopListener(mEdtExtra1));
            mEdtExtra2.setOnFocusChangeListener(scrollToTopListener(mEdtExtra2));
            mEdtExtra3.setOnFocusChangeListener(scrollToTopListener(mEdtExtra3));
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private View.OnFocusChangeListener scrollToTopListener(final EditText edt)
    {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View optinView, boolean hasFocus) {
                if (hasFocus) {
                    // Scrolls so the focused field's top edge sits at the top of the scroll view.
                    mScrollView.scrollTo(0, edt.getTop());
                }
            }
        };
    }

    private void textChangeEvents(EditText edtCampo, final int numeroExtra)
    {
        // Typing "abc" in quick succession yields a single "abc" emission, 400 ms after the last
        // keystroke. The map and the consumer run on the computation scheduler, so the TipoColeta
        // setters are called off the main thread.
        mDisposables.add(RxTextView.textChangeEvents(edtCampo)
                .debounce(400, TimeUnit.MILLISECONDS) //Emit only after 400 milliseconds without changes
                .observeOn(Schedulers.computation())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception
                    {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String nome) throws Exception
                    {
                        // Empty text is skipped, so clearing a field never clears the stored title
                        // through this path; only populaTipoColeta on Next stores empty strings.
                        if (TextUtils.isEmpty(nome))
                            return;

                        // Any exception here, such as from getTipoColeta when the fragment is
                        // detached, is swallowed without a trace.
                        try
                        {
                            // A number outside 1 to 3 matches no case, and nothing is written.
                            switch (numeroExtra)
                            {
                                case EDIT_TEXT_EXTRA1:
                                    getTipoColeta().setTituloExtra1(nome);
                                    break;
                                case EDIT_TEXT_EXTRA2:
                                    getTipoColeta().setTituloExtra2(nome);
                                    break;
                                case EDIT_TEXT_EXTRA3:
                                    getTipoColeta().setTituloExtra3(nome);
                                    break;
                            }
                        } catch(Exception ex)
                        {
                        }
                    }
                }));
    }

    public void populaCampos()
    {
        try
        {
            // An id of 0 leaves the fields untouched and shows no stored titles.
            if (getTipoColeta().getId() == 0)
                return;

            String titulo1 = getTipoColeta().getTituloExtra1();
            String titulo2 = getTipoColeta().getTituloExtra2();
            String titulo3 = getTipoColeta().getTituloExtra3();

            // Only non-empty titles overwrite, so an empty stored title leaves whatever the field
            // already shows.
            if (!TextUtils.isEmpty(titulo1))
                mEdtExtra1.setText(titulo1);

            if (!TextUtils.isEmpty(titulo2))
                mEdtExtra2.setText(titulo2);

            if (!TextUtils.isEmpty(titulo3))
                mEdtExtra3.setText(titulo3);
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Checks extras in order 1, 2, 3 and stops at the first failure, so at most one error shows.
     * Example: the format holds placeholders 1 and 3, field 1 is filled and field 3 is empty;
     * check 1 passes, 2 is skipped, 3 fails, and the method marks field 3 and returns false.
     */
    private boolean validaCamposObrigatorios()
    {
        if (isFormatoContemExtra1() && !isValidoFormatoExtra1())
        {
            setErroExtra1();
            return false;
        }

        if (isFormatoContemExtra2() && !isValidoFormatoExtra2())
        {
            setErroExtra2();
            return false;
        }

        if (isFormatoContemExtra3() && !isValidoFormatoExtra3())
        {
            setErroExtra3();
            return false;
        }

        return true;
    }

    public void openKeyboard()
    {
        mKeyboardUtils.openKeyboard();
    }

    public void hideKeyboard()
    {
        mKeyboardUtils.hideKeyboard();
    }

    private void setErroExtra1()
    {
        // Shows the message on the wrapper, moves focus to the failing field and opens the
        // keyboard there.
        mWrapperExtra1.setError(getString(R.string.formato_extra1_obrigatorio));
        mEdtExtra1.requestFocus();
        openKeyboard();
    }

    private void setErroExtra2()
    {
        mWrapperExtra2.setError(getString(R.string.formato_extra2_obrigatorio));
        mEdtExtra2.requestFocus();
        openKeyboard();
    }

    private void setErroExtra3()
    {
        mWrapperExtra3.setError(getString(R.string.formato_extra3_obrigatorio));
        mEdtExtra3.requestFocus();
        openKeyboard();
    }

    public boolean isValidoFormatoExtra3()
    {
        // Only checks length, so a field holding just spaces counts as filled.
        return !TextUtils.isEmpty(mEdtExtra3.getText().toString());
    }

    public boolean isValidoFormatoExtra2()
    {
        return !TextUtils.isEmpty(mEdtExtra2.getText().toString());
    }

    public boolean isValidoFormatoExtra1()
    {
        return !TextUtils.isEmpty(mEdtExtra1.getText().toString());
    }

    public boolean isFormatoContemExtra1()
    {
        // Plain substring match of the format against the placeholder string resource; a null
        // format throws, and the Next handler's try catches it.
        if (getTipoColeta().getFormato().contains(getString(R.string.placeholder_extra1)))
            return true;

        return false;
    }

    public boolean isFormatoContemExtra2()
    {
        if (getTipoColeta().getFormato().contains(getString(R.string.placeholder_extra2)))
            return true;

        return false;
    }

    public boolean isFormatoContemExtra3()
    {
        if (getTipoColeta().getFormato().contains(getString(R.string.placeholder_extra3)))
            return true;

        return false;
    }

    public void clearMensagensCampos()
    {
        // Resets all three wrappers before a new validation pass.
        mWrapperExtra1.setError("");
        mWrapperExtra2.setError("");
        mWrapperExtra3.setError("");
    }

    private View.OnClickListener onBtnNextListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Clearing first means a field fixed since the last attempt loses its old
                    // message.
                    clearMensagensCampos();

                    if (validaCamposObrigatorios())
                    {
                        // Copies the fields before nextTab so the activity gets the current text,
                        // including empty titles for extras the format doesn't need.
                        populaTipoColeta();
                        ((ColetaEditorActivity) getContext())
                                .nextTab(getTipoColeta());
                    }
                } catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        };
    }

    private TipoColeta getTipoColeta()
    {
        // Throws if the fragment is detached or the host is not a ColetaEditorActivity; callers
        // rely on their own try blocks.
        return ((ColetaEditorActivity) getContext()).getTipoColeta();
    }

    private void setTipoColeta(TipoColeta tipoColeta)
    {
        ((ColetaEditorActivity) getContext()).setTipoColeta(tipoColeta);
    }

    /**
     * Writes all three titles unconditionally, unlike the debounced path, which skips empty text.
     */
    private void populaTipoColeta()
    {
        String extra1 = mEdtExtra1.getText().toString();
        String extra2 = mEdtExtra2.getText().toString();
        String extra3 = mEdtExtra3.getText().toString();

        getTipoColeta().setTituloExtra1(extra1);
        getTipoColeta().setTituloExtra2(extra2);
        getTipoColeta().setTituloExtra3(extra3);
    }

    private View.OnClickListener onBtnPreviousListener()
    {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                try
                {
                    // Going back neither validates nor copies the fields; only debounced non-empty
                    // edits have reached the TipoColeta.
                    clearMensagensCampos();
                    ((ColetaEditorActivity) getContext())
                            .previousTab(getTipoColeta());
                } catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Replaces the activity's TipoColeta with the one given; the fields show it only at the next
     * populaCampos, which runs on resume.
     */
    @Override
    public void onUpdateTab(TipoColeta tipoColeta) {
        setTipoColeta(tipoColeta);
    }
}
