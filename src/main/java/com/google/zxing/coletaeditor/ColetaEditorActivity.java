/*
 * Hosts a three-step editor for a TipoColeta, with each step a page of a ServerViewPager. Swiping
 * and tab taps are disabled, so steps change only through nextTab and previousTab, which pass the
 * updated object to the adapter so it rebuilds the pages. The TipoColeta comes from the
 * TIPO_COLETA intent extra or starts empty. Leaving by Up or Back asks whether to save. Saving
 * checks title and format, adds or edits the record through TipoColetaManager depending on whether
 * the id is above zero, and finishes with RESULT_OK.
 */
package com.google.zxing.coletaeditor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.TipoColeta;
import com.google.zxing.components.ServerViewPager;
import com.lanneno.bshopcore.abstractions.base.BaseActivity;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

public class ColetaEditorActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private ServerViewPager mViewPager;
    private ColetaEditorAdapter mAdapterViewPager;
    private BSDialogUtils mDialogUtils;
    private TabLayout mTabLayout;
    /**
     * Replaced by initIntent during onCreate, so this default matters only before that runs.
     */
    private TipoColeta mTipoColeta = new TipoColeta();
    private LinearLayout mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coleta_editor);
        setTitle(getString(R.string.title_config_coleta));
        // The action bar can be absent, depending on the theme, hence the null check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        mDialogUtils = new BSDialogUtils(this);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setPagingEnabled(false);
        // Must run before the adapter is built, because the adapter receives the TipoColeta read
        // here.
        initIntent();
        mAdapterViewPager = new ColetaEditorAdapter(getSupportFragmentManager(), getTipoColeta());
        mViewPager.setAdapter(mAdapterViewPager);
        configTabs();
        mViewPager.setCurrentItem(0);
    }

    /**
     * Replaces the current object only while its id is 0, which the save logic treats as a record
     * not yet stored. An object that already has an id is kept.
     */
    public void setTipoColeta(TipoColeta tipoColeta) {
        if (mTipoColeta.getId() == 0) {
            mTipoColeta = tipoColeta;
        }
    }

    public TipoColeta getTipoColeta() {
        return (mTipoColeta == null) ? new TipoColeta() : mTipoColeta;
    }



    private void initIntent() {
        // getParcelableExtra returns null when the extra is missing. That case falls back to a new
        // TipoColeta.
        mTipoColeta = getIntent().getParcelableExtra("TIPO_COLETA");
        if (mTipoColeta == null) {
            mTipoColeta = new TipoColeta();
        }
    }

    private void configTabs() {
        mTabLayout = findViewById(R.id.tabLayout);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());

        // setupWithViewPager rebuilds the tabs from the adapter, one per page and titled by
        // getPageTitle, so the tabs added above are replaced.
        mTabLayout.setupWithViewPager((mViewPager));
        // The first child of the TabLayout is the strip holding one view per tab. Disabling those
        // views stops the user from tapping a tab to jump between steps.
        mTabs = (LinearLayout) mTabLayout.getChildAt(0);
        mTabs.getChildAt(0).setEnabled(false);
        mTabs.getChildAt(1).setEnabled(false);
        mTabs.getChildAt(2).setEnabled(false);
        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Passes the updated object to the adapter, which then rebuilds every page, and moves forward
     * one page. On the last page the index is clamped, so the page stays put.
     */
    public void nextTab(TipoColeta tipoColeta) {
        mAdapterViewPager.updateTipoColeta(tipoColeta);
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);

    }

    /**
     * Same as nextTab but moves back one page. On the first page, -1 is clamped to 0.
     */
    public void previousTab(TipoColeta tipoColeta) {
        mAdapterViewPager.updateTipoColeta(tipoColeta);
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens the same save prompt as Back. The item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            startGravarTipoColeta();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. The activity closes only through the Yes or No buttons of
        // the prompt.
        startGravarTipoColeta();
    }

    public void startGravarTipoColeta() {
        new AlertDialog.Builder(ColetaEditorActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Gravar Layout")
                .setCancelable(false)
                .setNeutralButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .setMessage("Deseja gravar as alterações ?")
                .setPositiveButton("Sim", (dialog, which) -> {
                    dialog.cancel();
                    // If validation fails, the prompt is already closed and a warning shows, so
                    // the user stays in the editor with the changes still unsaved.
                    if (isValidaFields()) {

                        TipoColetaManager tipoColetaDAO = new TipoColetaManager(ColetaEditorActivity.this);
                        // An id above zero means a stored record to edit. Any other id is added as
                        // a new record.
                        if (getTipoColeta().getId() > 0) {

                            tipoColetaDAO.editTipoColeta(getTipoColeta());
                        } else {
                            tipoColetaDAO.addTipoColeta(getTipoColeta());
                        }
                        setResult(RESULT_OK, new Intent());
                        ColetaEditorActivity.this.finish();

                    }
                }).setNegativeButton("Não", (dialog, which) -> {
                    dialog.cancel();
                    setResult(RESULT_CANCELED, new Intent());
                    ColetaEditorActivity.this.finish();
                })
                .show();
    }

    /**
     * Checks the title first, then the format, and warns only about the first one missing. A null
     * or empty string counts as missing.
     */
    private boolean isValidaFields() {
        if (getTipoColeta() == null) {
            return false;
        }
        if (TextUtils.isEmpty(getTipoColeta().getTitulo())) {
            getDialog().warning(R.string.titulo_obrigatorio);
            return false;
        }
        if (TextUtils.isEmpty(getTipoColeta().getFormato())) {
            getDialog().warning(R.string.formato_obrigatorio);
            return false;
        }
        return true;
    }

    /**
     * Saves without the prompt or validation. It adds when the id is 0 and edits otherwise, and
     * finishes with RESULT_OK only after the user closes the success dialog. Any exception shows
     * an error and keeps the activity open.
     */
    public void gravarTipoColeta() {
        try {
            TipoColetaManager tipoColetaDAO = new TipoColetaManager(ColetaEditorActivity.this);
            if (getTipoColeta().getId() == 0) {
                tipoColetaDAO.addTipoColeta(getTipoColeta());
            } else {
                tipoColetaDAO.editTipoColeta(getTipoColeta());
            }
            getDialog().success(R.string.title_sucesso, R.string.content_sucesso, () -> {
                setResult(RESULT_OK, new Intent());
                ColetaEditorActivity.this.finish();
            });
        } catch (Exception e) {
            getDialog().error(R.string.falha_gravar_editor_coleta);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public BSDialogUtils getDialog() {
        return mDialogUtils;
    }
}
