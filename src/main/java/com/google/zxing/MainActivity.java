package com.google.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.ads.BShopAds;
import com.google.zxing.novaversao.ui.backup.BackupActivity;
import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidActivity;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.ui.main.IMain;
import com.google.zxing.novaversao.ui.main.MainViewModel;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.PreferencesActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.ScanActivity;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.databinding.ActivityMainBinding;
import com.lanneno.coletorvirtual.history.ColetaAdapter;
import com.lanneno.coletorvirtual.history.ColetaManager;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen: the list of collections, newest first. The FAB creates one, a tap opens it, a long
 * press exports it or sends its log, and the drawer holds the multi-select modes and the other
 * screens.
 */
public class MainActivity extends AppCompatActivity implements IMain, ColetaAdapter.OnItemClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    // MainViewModel starts TipoColetaActivity with 5; TipoColetaActivity answers 2 with "Tipo".
    private static final int REQUEST_TIPO_COLETA_MULTIPLAS = 5;
    private static final int REQUEST_TIPO_COLETA_UMA = 6;
    private static final int REQUEST_COLETA = 1;
    private static final int RESULT_TIPO_COLETA = 2;

    @Inject
    BSPrefsColetor mPrefsColetor;

    private ActivityMainBinding mBinding;
    private MainViewModel mViewModel;
    private ColetaManager mColetaManager;
    private ColetaAdapter mAdapter;
    private long mIdColetaExportar;

    private interface OnExtras {
        void onExtras(String extra1, String extra2, String extra3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        mViewModel = new MainViewModel(this, this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.setViewModel(mViewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout, toolbar,
                R.string.start_abrir_menu, R.string.start_fechar_menu);
        mBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mBinding.navView.setNavigationItemSelectedListener(this);

        ListView lvColetas = findViewById(R.id.lvColetas);
        mColetaManager = new ColetaManager(this);
        mAdapter = new ColetaAdapter(this, this, lvColetas);
        lvColetas.setAdapter(mAdapter);

        mViewModel.setActivityContext(this);
        mViewModel.setColetaAdapter(mAdapter);
        mViewModel.setColetaManager(mColetaManager);
        // Rows change their look with the mode, so they are redrawn whenever it changes.
        mViewModel.getView().isExportarMultiplos.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.fab).setOnClickListener(v -> novaColeta());

        mViewModel.setIsSubscriptionActiveValue(mPrefsColetor.isSubscriptionActive());
        if (!mPrefsColetor.isSubscriptionActive()) {
            BShopAds.initialize((FrameLayout) findViewById(R.id.adViewMainActivity), this, BShopAds.AD_MAIN_ACTIVITY);
        }

        reloadListaDeColetas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.setIsSubscriptionActiveValue(mPrefsColetor.isSubscriptionActive());
    }

    @Override
    public void reloadListaDeColetas() {
        mAdapter.clear();
        mAdapter.addAll(mColetaManager.getColetas(false));
        mAdapter.notifyDataSetChanged();
    }

    public void startSubscriptionActivity() {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    private void novaColeta() {
        View view = getLayoutInflater().inflate(R.layout.dialog_nova_coleta, null);
        EditText edtDescricao = view.findViewById(R.id.edtDescricaoColeta);
        RadioGroup rgTipo = view.findViewById(R.id.rgTipoColeta);

        new AlertDialog.Builder(this)
                .setTitle(R.string.layout_main_nova_coleta)
                .setView(view)
                .setPositiveButton("Criar", (dialog, which) -> {
                    String descricao = edtDescricao.getText().toString().trim();
                    if (descricao.isEmpty()) {
                        Toast.makeText(this, "Informe a descrição da coleta", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int tipo = rgTipo.getCheckedRadioButtonId() == R.id.rbRfid
                            ? Coleta.TIPO_COLETA_RFID : Coleta.TIPO_COLETA_NORMAL;
                    long idColeta = mColetaManager.addColeta(descricao, 0, tipo);
                    reloadListaDeColetas();
                    abrirColeta(idColeta, tipo);
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    private void abrirColeta(long idColeta, int tipo) {
        Intent intent = new Intent(this, tipo == Coleta.TIPO_COLETA_RFID ? ColetaRfidActivity.class : ScanActivity.class);
        intent.putExtra("idColeta", idColeta);
        startActivityForResult(intent, REQUEST_COLETA);
    }

    @Override
    public void onClick(int pos) {
        Coleta coleta = mAdapter.getItem(pos);
        abrirColeta(coleta.getId(), coleta.getTpColeta());
    }

    @Override
    public void onExcluir(int pos) {
        final Coleta coleta = mAdapter.getItem(pos);
        new AlertDialog.Builder(this)
                .setTitle("Excluir coleta")
                .setMessage("Deseja realmente excluir a coleta \"" + coleta.getDescricao() + "\"?")
                .setPositiveButton("Sim", (dialog, which) -> {
                    mColetaManager.deleteHistoryColeta(coleta.getId());
                    reloadListaDeColetas();
                })
                .setNegativeButton("Não", null)
                .show();
    }

    @Override
    public void onLongPress(int pos) {
        final Coleta coleta = mAdapter.getItem(pos);
        new AlertDialog.Builder(this)
                .setTitle(coleta.getDescricao())
                .setItems(new String[]{"Exportar coleta", "Enviar LOG da coleta"}, (dialog, which) -> {
                    if (which == 0) {
                        mIdColetaExportar = coleta.getId();
                        startActivityForResult(new Intent(this, TipoColetaActivity.class), REQUEST_TIPO_COLETA_UMA);
                    } else {
                        try {
                            mColetaManager.exportLog(coleta.getId(), this);
                        } catch (Exception e) {
                            Timber.e(e);
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onMultiSelect(int pos) {
        return mViewModel.updateSelecionados(pos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_COLETA) {
            reloadListaDeColetas();
        } else if (resultCode == RESULT_TIPO_COLETA && data != null) {
            final long idTipo = data.getLongExtra("Tipo", 999);
            final TipoColeta tipoColeta = new TipoColetaManager(this).getTipoColeta(idTipo);
            final boolean nomeDetalhado = mPrefsColetor.isExportarComNomeDetalhado();

            if (requestCode == REQUEST_TIPO_COLETA_MULTIPLAS) {
                pedirExtras(tipoColeta, (e1, e2, e3) ->
                        mViewModel.onActivityResult(e1, e2, e3, tipoColeta, idTipo, nomeDetalhado));
            } else if (requestCode == REQUEST_TIPO_COLETA_UMA) {
                pedirExtras(tipoColeta, (e1, e2, e3) -> {
                    try {
                        mColetaManager.exportColeta(mIdColetaExportar, idTipo, this, e1, e2, e3, nomeDetalhado);
                    } catch (Exception e) {
                        Timber.e(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * Asks, one after the other, the value of each Extra the layout gives a title; the others go
     * as "" (export replaces its tokens with them).
     */
    private void pedirExtras(TipoColeta tipoColeta, OnExtras onExtras) {
        String[] titulos = {tipoColeta.getTituloExtra1(), tipoColeta.getTituloExtra2(), tipoColeta.getTituloExtra3()};
        pedirExtra(titulos, new String[]{"", "", ""}, 0, onExtras);
    }

    private void pedirExtra(String[] titulos, String[] valores, int i, OnExtras onExtras) {
        if (i == titulos.length) {
            onExtras.onExtras(valores[0], valores[1], valores[2]);
            return;
        }
        if (titulos[i] == null || titulos[i].trim().isEmpty()) {
            pedirExtra(titulos, valores, i + 1, onExtras);
            return;
        }
        EditText edtValor = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(titulos[i])
                .setView(edtValor)
                .setPositiveButton("OK", (dialog, which) -> {
                    valores[i] = edtValor.getText().toString();
                    pedirExtra(titulos, valores, i + 1, onExtras);
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    private void selecionarMultiplas(boolean exportar) {
        mViewModel.cancelarExportacao();
        if (exportar) {
            mViewModel.setExportarMultiplos(true);
        } else {
            mViewModel.setExcluirMultiplos(true);
        }
        mAdapter.setIsSelecionarMultiplos(true);
        mAdapter.notifyDataSetChanged();
    }

    private void limparColetas() {
        new AlertDialog.Builder(this)
                .setTitle("Apagar todas as coletas")
                .setMessage("Deseja realmente apagar todas as coletas e seus itens?")
                .setPositiveButton("Sim", (dialog, which) -> {
                    mColetaManager.limparBaseDeColetas();
                    reloadListaDeColetas();
                })
                .setNegativeButton("Não", null)
                .show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_exportar_multiplos) {
            selecionarMultiplas(true);
        } else if (id == R.id.nav_excluir_multiplos) {
            selecionarMultiplas(false);
        } else if (id == R.id.nav_limpar_coletas) {
            limparColetas();
        } else if (id == R.id.nav_layouts) {
            startActivity(new Intent(this, TipoColetaManagerActivity.class));
        } else if (id == R.id.nav_importar_dados) {
            startActivity(new Intent(this, ImportaDadosActivity.class));
        } else if (id == R.id.nav_configurar_servidor) {
            startActivity(new Intent(this, ConfiguraServidorActivity.class));
        } else if (id == R.id.nav_backup) {
            startActivity(new Intent(this, BackupActivity.class));
        } else if (id == R.id.nav_preferencias) {
            startActivity(new Intent(this, PreferencesActivity.class));
        } else if (id == R.id.nav_assinatura) {
            startSubscriptionActivity();
        }

        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (mViewModel.getView().isExportarMultiplos.get()) {
            mViewModel.cancelarExportacao();
        } else {
            super.onBackPressed();
        }
    }
}
