/*
 * Lists stored collection layouts and puts editing behind a purchase or an active subscription.
 * onCreate loads the list from TipoColetaManager into a TipoColetaAdapter, then wires
 * swipe-to-delete with a confirmation dialog, taps that open the layout editor, and a floating
 * button that opens it empty. Billing connects in onCreate, is queried again in every onResume and
 * is released in onDestroy. Its callbacks record ownership in the "key_purchase_layout_exportacao"
 * preference, which isPurchasedCustomLayout reads together with the subscription flag. Editor
 * results return through onActivityResult, which reloads the list.
 */
package com.google.zxing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.coletaeditor.ColetaEditorActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.google.zxing.novaversao.utils.DialogUtils;
import com.lanneno.bshopcore.abstractions.base.BaseActivity;
import com.lanneno.bshopcore.components.billing.BShopBillingConnector;
import com.lanneno.bshopcore.components.billing.IBShopBillingConnector;
import com.lanneno.bshopcore.components.billing.IBShopBillingEventsListener;
import com.lanneno.bshopcore.utils.BSClickUtils;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

import java.util.List;

import timber.log.Timber;

public class TipoColetaManagerActivity extends BaseActivity {

    //region Constants
    private static final int PURCHASE_FLOW_REQUEST_CODE = 32459;
    //endregion

    //region Fields
    private DialogUtils mDialog;
    private ListView lvTiposColeta;
    /**
     * Latest list returned by TipoColetaManager; each refresh replaces it and refills the adapter
     * from it.
     */
    private List<TipoColeta> items;
    private TipoColetaManager tipoColetaManager;
    private ArrayAdapter<TipoColeta> adapter;
    private IBShopBillingConnector bshopBilling;
    private SharedPreferences mPrefs;
    private BSPrefsColetor mPrefsColetor;
    /**
     * Layout most recently tapped; cleared once it is handed to the editor.
     */
    private TipoColeta lastTipoColetaSelected;
    //endregion

    @Override
    public boolean aplicarTemasPersonalizados() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent requestIntent) {
        // Results of the purchase flow are ignored here
        if (resultCode != RESULT_OK || requestCode != PURCHASE_FLOW_REQUEST_CODE) {
            // Every other result, cancelled editor results included, goes to super and reloads the
            // list; the success message appears only for RESULT_OK.
            super.onActivityResult(requestCode, resultCode, requestIntent);
            if (resultCode == RESULT_OK)
                Snackbar.make(findViewById(R.id.tipo_main_view), "Alterações gravadas com sucesso", Snackbar.LENGTH_LONG)
                        .show();
            refreshTipoColetas();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views are inflated
        // with it.
        setTheme(getThemeProvider().provideNoActionBarTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_coleta_manager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must come before getSupportActionBar at the end of onCreate, which relies on the
        // toolbar being the action bar.
        setSupportActionBar(toolbar);

        tipoColetaManager = new TipoColetaManager(this);
        mDialog = new DialogUtils(this);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mPrefsColetor = new BSPrefsColetor();
        setTitle("Layouts de Coleta");
        initBilling();

        // The adapter has to exist before refreshTipoColetas, which clears and refills it.
        adapter = new TipoColetaAdapter(this);
        refreshTipoColetas();
        lvTiposColeta = findViewById(R.id.lvTiposColetaEditor);
        lvTiposColeta.setAdapter(adapter);

        final SwipeToDismissTouchListener<ListViewAdapter> touchListener = new SwipeToDismissTouchListener<>(
                new ListViewAdapter(lvTiposColeta), new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
            @Override
            public boolean canDismiss(int position) {
                return true;
            }

            @Override
            public void onDismiss(ListViewAdapter view, final int position) {
                // The item is taken before removal because the position no longer points to it
                // afterwards. The row vanishes at once; only the dialog decides whether storage
                // changes.
                final TipoColeta item = adapter.getItem(position);
                adapter.remove(adapter.getItem(position));
                new AlertDialog.Builder(TipoColetaManagerActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Excluir Layout")
                        .setCancelable(false)
                        .setMessage("Tem certeza de que deseja excluir o Layout \"" + item.getTitulo() + "\n" + item.getDescricao() + " ?")
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only this path deletes the layout from storage; the adapter
                                // already stopped showing it.
                                tipoColetaManager.deleteTipoColeta(item);

                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining reloads from storage, which brings the swiped row
                                // back.
                                refreshTipoColetas();
                            }
                        })
                        .show();
            }

            @Override
            public void onPendingDismiss(ListViewAdapter recyclerView, int position) {

            }
        });
        lvTiposColeta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // A tap while a swipe is pending restores that row instead of opening anything.
                if (touchListener.existPendingDismisses()) {
                    touchListener.undoPendingDismiss();
                } else {
                    TipoColeta tipoColeta = adapter.getItem(i);
                    setLastTipoColetaSelected(tipoColeta);
                    // Id 999 only shows an information dialog and never opens the editor.
                    if (tipoColeta.getId() == 999) {
                        BSClickUtils.evitaCliqueDuplo(() -> {
                            new AlertDialog.Builder(TipoColetaManagerActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Mais formatos de coleta")
                                    .setMessage("Em breve adicionaremos mais formatos de coleta. Se você precisar, implementaremos o layout específico utilizado pelo seu sistema. Entre em contato com a Empresa Exemplo Ltda. para maiores informações. Voce também pode editar seus proprios layouts.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }

                                    })
                                    .show();
                        });
                    } else {
                        BSClickUtils.evitaCliqueDuplo(() -> {
                            // The editor opens only when the feature is owned; otherwise
                            // isPurchasedCustomLayout has already sent the user to the
                            // subscription screen.
                            if (isPurchasedCustomLayout())
                                startEditorDeLayout(tipoColeta);
                        });
                    }
                }

            }
        });
        touchListener.setDismissDelay(-1L);
        lvTiposColeta.setOnTouchListener(touchListener);
        lvTiposColeta.setOnScrollListener((AbsListView.OnScrollListener) touchListener.makeScrollListener());

        FloatingActionButton fab = findViewById(R.id.fab);
        // New layout: the same purchase check, but the editor starts without a layout extra.
        fab.setOnClickListener(view -> BSClickUtils.evitaCliqueDuplo(() -> {
            if (isPurchasedCustomLayout())
                startEditorDeColeta();
        }));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Request code 0 differs from PURCHASE_FLOW_REQUEST_CODE, so the result goes to the reload
     * branch of onActivityResult.
     */
    private void startEditorDeColeta() {
        Intent intent = new Intent(this, ColetaEditorActivity.class);
        startActivityForResult(intent, 0);
    }


    /**
     * Passes the tapped layout under "TIPO_COLETA" and clears lastTipoColetaSelected now that the
     * editor has it; a null argument opens the same editor without a layout.
     */
    private void startEditorDeLayout(TipoColeta tipoColeta) {
        Intent intent = new Intent(this, ColetaEditorActivity.class);
        if (tipoColeta != null) {
            intent.putExtra("TIPO_COLETA", tipoColeta);
            setLastTipoColetaSelected(null);
        }
        startActivityForResult(intent, 0);
    }

    private void dialogUnsupportedBilling() {
        new MaterialDialog.Builder(this)
                .title("Pagamento não disponível")
                .content("Esse aparelho não possui suporte a compras dentro do aplicativo")
                .show();
    }

    private void dialogValidPayment() {
        new MaterialDialog.Builder(this)
                .title("Validar Pagamento")
                .content("Por favor habilite sua internet para validar o pagamento do Produto")
                .show();
    }

    private void dialogError(String erro) {
        new MaterialDialog.Builder(this)
                .title("Erro")
                .content(erro)
                .show();
    }


    /**
     * Ownership holds when the purchase flag saved by the billing callbacks is true or a
     * subscription is active. When neither holds it opens SubscriptionActivity as a side effect
     * and returns false, so callers act only on true.
     */
    public boolean isPurchasedCustomLayout() {
        boolean isPurchased = mPrefs.getBoolean("key_purchase_layout_exportacao", false);
        isPurchased = isPurchased || mPrefsColetor.isSubscriptionActive();
        if (isPurchased || mPrefsColetor.isSubscriptionActive()) {
            return isPurchased;
        } else {
            Intent navIntent = new Intent(this, SubscriptionActivity.class);
            startActivity(navIntent);
            return false;
        }

    }

    private void initBilling() {
        // Builds the billing client with the application's licence key for the single product
        // "layout_exportacao", with retryAttemptsConnection set to 3; outcomes arrive through the
        // listener below.
        bshopBilling = BShopBillingConnector.getInstance()
                .setLicenceKey(ColetorApplication.get().getKeyBilling())
                .setContext(this)
                .setEventsListener(getBshopBillingEventListener())
                .createBillingClient()
                .addProductId("layout_exportacao")
                .apply()
                .retryAttemptsConnection(3)
                .connect();
    }

    private IBShopBillingEventsListener getBshopBillingEventListener() {
        return new IBShopBillingEventsListener() {
            @Override
            public void pagamentoConfirmado() {
                // A confirmed purchase and an already-owned item both set the flag that
                // isPurchasedCustomLayout reads.
                mPrefs.edit()
                        .putBoolean("key_purchase_layout_exportacao", true)
                        .apply();
            }

            @Override
            public void pagamentoFinalizado() {

            }

            @Override
            public void pagamentoCancelado() {
                dialogError("Pagamento cancelado!");
            }

            @Override
            public void itemJaCompradoPeloUsuario() {
                mPrefs.edit()
                        .putBoolean("key_purchase_layout_exportacao", true)
                        .apply();
            }

            @Override
            public void itemNaoComprado() {
                // A not-purchased answer clears the flag, so access then depends on the
                // subscription alone.
                mPrefs.edit()
                        .putBoolean("key_purchase_layout_exportacao", false)
                        .apply();
            }

            @Override
            public void erroServicoIndisponivel() {

            }

            @Override
            public void itemIndisponivel() {

            }

            @Override
            public void recursoNaoSuportado() {
                dialogUnsupportedBilling();
            }

            @Override
            public void erro(String mensagem) {
                // The dialog is built through runOnUiThread, so it is created on the main thread
                // whichever thread reports the error.
                runOnUiThread(() -> dialogError(mensagem));
            }

            @Override
            public void logs(String mensagem) {
                Timber.e(mensagem);
                Log.e("BShopBilling", mensagem);
            }
        };
    }

    /**
     * Replaces the list contents with what storage returns; an empty result leaves the list empty.
     */
    private void refreshTipoColetas() {
        items = tipoColetaManager.getTipoColetas();
        adapter.clear();
        for (TipoColeta tipoColeta : items)
            adapter.add(tipoColeta);
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection before the activity is torn down.
        if (getBshopBilling() != null) {
            getBshopBilling().release();
        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // Re-query products and purchases every time the screen is shown
        if (getBshopBilling() != null) {
            getBshopBilling().queryProducts();
            getBshopBilling().queryPurchases();
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigation acts like Back; the event still goes on to super afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public IBShopBillingConnector getBshopBilling() {
        return bshopBilling;
    }

    public TipoColeta getLastTipoColetaSelected() {
        return lastTipoColetaSelected;
    }

    public void setLastTipoColetaSelected(TipoColeta lastTipoColetaSelected) {
        this.lastTipoColetaSelected = lastTipoColetaSelected;
    }
}
