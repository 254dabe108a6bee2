package com.lanneno.coletorvirtual.history;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.ListViewAdapter;
import com.google.zxing.SwipeToDismissTouchListener;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.Coleta;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

/**
 * Adapter para exibir Coletas na ListView
 */
public final class ColetaAdapter extends ArrayAdapter<Coleta> {

    private final Context activity;
    private final OnItemClickListener mListener;
    private boolean isSelecionarMultiplos = false;
    // Positions chosen in multi-select mode, so a recycled row shows its own item's state.
    private final SparseBooleanArray mSelecionados = new SparseBooleanArray();

    private ListView mLvColetas;
    private SwipeToDismissTouchListener<ListViewAdapter> mTouchListener;

    public ColetaAdapter(Context activity, OnItemClickListener listener, ListView lvColetas) {
        super(activity, R.layout.history_list_item, new ArrayList<>());
        this.activity = activity;
        mListener = listener;
        mLvColetas = lvColetas;
    }

    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        View inflatedView = rowView;
        // A recycled row is reused only if it is a LinearLayout; a null or any other view is
        // replaced by a freshly inflated row.
        if (!(inflatedView instanceof LinearLayout)) {
            inflatedView = LayoutInflater.from(activity).inflate(R.layout.history_list_coleta, parent, false);
        }
        try {
          if ((!isSelecionarMultiplos)) {
              inflatedView.setActivated(false);
              // Swipe-to-delete is attached only outside multi-select mode; the field holds the
              // listener of the row drawn last, and each row's click handler keeps its own.
              mTouchListener = new SwipeToDismissTouchListener<>(
                      new ListViewAdapter(mLvColetas),
                      new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
                          @Override
                          public boolean canDismiss(int position) {
                              return true;
                          }

                          @Override
                          public void onDismiss(ListViewAdapter view, final int position) {
                              // The mode is checked when the swipe finishes, so a swipe that ends
                              // after multi-select was switched on deletes nothing.
                              if (isListenerConfig()) {
                                  mListener.onExcluir(position);
                              }
                          }

                          @Override
                          public void onPendingDismiss(ListViewAdapter recyclerView, int position) {

                          }
                      });

              inflatedView.setOnTouchListener(mTouchListener);
          } else {
              inflatedView.setActivated(mSelecionados.get(position));
              inflatedView.setOnTouchListener(null);
          }
        } catch (Exception ex) {
            Timber.e(ex);
        }

        Coleta coleta = getItem(position);
        long coletaData = coleta.getData();
        String formattedDate = new SimpleDateFormat("dd/MMM/yyyy HH:mm").format(new Date(coletaData));
        // Zero or negative quantities show "Vazio" instead of a count.
        String coletaQtd = coleta.getQtd().doubleValue() <= 0.0 ? "Vazio" : coleta.getQtdFormatada() + " Iten(s)";

        String coletaDetails = coleta.getDescricao();

        ((TextView) inflatedView.findViewById(R.id.history_coleta_title_qtd)).setText(coletaQtd);
        ((TextView) inflatedView.findViewById(R.id.history_coleta_title)).setText(formattedDate);
        ((TextView) inflatedView.findViewById(R.id.history_coleta_detail)).setText(coletaDetails);

        ImageButton btnExcluir = inflatedView.findViewById(R.id.btn_excluir);

        if (isSelecionarMultiplos) {
            // INVISIBLE keeps the button's space, so rows keep the same layout in both modes.
            btnExcluir.setVisibility(View.INVISIBLE);
        } else {
            btnExcluir.setVisibility(View.VISIBLE);
        }

        btnExcluir.setOnClickListener(v -> {
            if (isListenerConfig()) {
                mListener.onExcluir(position);
            }
        });

        // A handled long press is consumed, so no click follows when the finger lifts.
        inflatedView.setOnLongClickListener(v -> {
            if (isListenerConfig()) {
                mListener.onLongPress(position);
                return true;
            }
            return false;
        });

        final View finalInflatedView = inflatedView;
        final SwipeToDismissTouchListener<ListViewAdapter> rowTouchListener = mTouchListener;
        inflatedView.setOnClickListener(v -> {
            if (isListenerConfig()) {
                // A tap first undoes this row's pending swipe dismissal, and reports a click only
                // when none is pending.
                if (rowTouchListener.existPendingDismisses())
                    rowTouchListener.undoPendingDismiss();
                else mListener.onClick(position);
            } else {
                // In multi-select mode the row's activated state follows onMultiSelect's return
                // value (ListView clears a row's selected state whenever it lays the rows out).
                if (mListener.onMultiSelect(position)) {
                    finalInflatedView.setActivated(true);
                } else finalInflatedView.setActivated(false);
                mSelecionados.put(position, finalInflatedView.isActivated());
            }
        });

        return inflatedView;
    }

    /**
     * Gates delete, click and long press: this is true only with a listener and outside
     * multi-select mode.
     */
    private boolean isListenerConfig() {
        return mListener != null && !isSelecionarMultiplos;
    }

    /**
     * Takes effect on rows drawn after the call; rows already on screen keep their button
     * visibility and touch listener until redrawn. Either way no row stays chosen.
     */
    public void setIsSelecionarMultiplos(boolean isExportarMultiplos) {
        this.isSelecionarMultiplos = isExportarMultiplos;
        mSelecionados.clear();
    }

    public interface OnItemClickListener {
        void onExcluir(int pos);

        void onClick(int pos);

        void onLongPress(int pos);

        boolean onMultiSelect(int pos);
    }
}
