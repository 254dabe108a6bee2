/*
 * Renders each collected item as a list row, reusing inflated rows through a ViewHolder kept in
 * the row's tag, and sends delete, click and long-press gestures to a
 * ColetaAdapter.OnItemClickListener by row position. Each getView call attaches a new
 * swipe-to-dismiss touch listener whose dismissal also reports a delete, and a tap first undoes a
 * pending swipe before it counts as a click. An item with an empty scanned code is drawn as a
 * "Vazio" placeholder without a delete button. The row at lastItemUpdated is highlighted, and the
 * details panel shows only when ColetorConfig.debugMode is on.
 */
package com.lanneno.coletorvirtual.history;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.zxing.ColetorConfig;
import com.google.zxing.ListViewAdapter;
import com.google.zxing.SwipeToDismissTouchListener;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;

import java.util.ArrayList;

public class ColetaItemAdapter extends ArrayAdapter<ColetaItem> {
    private final Context activity;
    private final ColetaAdapter.OnItemClickListener mListener;
    private final ListView mLvHistory;
    /**
     * List position to highlight. It starts at 0, so the first row is highlighted until
     * setLastItemUpdated is called.
     */
    private int lastItemUpdated = 0;

    public ColetaItemAdapter(Context activity, ColetaAdapter.OnItemClickListener listener, ListView lvHistory) {
        super(activity, R.layout.history_list_item, new ArrayList<>());
        this.activity = activity;
        mListener = listener;
        mLvHistory = lvHistory;
    }

    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {

        View currentView;
        ColetaItemAdapter.ViewHolder holder;

        // A LinearLayout row is taken to be one inflated below, so its tag holds the ViewHolder;
        // any other view, null included, is replaced by a fresh inflation.
        if (rowView instanceof LinearLayout) {
            holder = (ViewHolder) rowView.getTag();
            currentView = rowView;
        } else {
            currentView = LayoutInflater.from(activity).inflate(R.layout.history_list_item, parent, false);

            // findViewById runs once per inflated row, and later reuses of the row read the cached
            // views from its tag.
            holder = new ColetaItemAdapter.ViewHolder();
            currentView.setTag(holder);

            holder.edtCode = currentView.findViewById(R.id.history_title);
            holder.edtDetails = currentView.findViewById(R.id.coleta_item_details);
            holder.edtDescricao = currentView.findViewById(R.id.coleta_item_descricao);
            holder.pnlDetails = currentView.findViewById(R.id.pnlDetails);
            holder.pnlDescricao = currentView.findViewById(R.id.pnlDescricao);
            holder.pnlItemColetado = currentView.findViewById(R.id.pnlItemColetado);
            holder.edtQtd = currentView.findViewById(R.id.history_detail);
            holder.btnExcluir = currentView.findViewById(R.id.btn_excluir);
        }

        // Reatribuído a cada chamada, pois a view pode ser reciclada para outra posição
        holder.btnExcluir.setOnClickListener(v -> {
            if (isListenerConfig()) {
                mListener.onExcluir(position);
            }
        });

        // If building the listener throws, this stays null, the empty catch leaves the row with
        // the touch listener it already had, and the click handler falls back to a plain click.
        SwipeToDismissTouchListener<ListViewAdapter> mTouchListener = null;
        try {
            mTouchListener = new SwipeToDismissTouchListener<>(
                    new ListViewAdapter(mLvHistory),
                    new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
                        @Override
                        public boolean canDismiss(int position) {
                            return true;
                        }

                        @Override
                        public void onDismiss(ListViewAdapter view, final int position) {
                            // Reports the position supplied by the swipe listener, not the
                            // position captured for this row.
                            mListener.onExcluir(position);
                        }

                        @Override
                        public void onPendingDismiss(ListViewAdapter recyclerView, int position) {

                        }
                    });

            currentView.setOnTouchListener(mTouchListener);
        } catch (Exception ex) {

        }

        // Returning true consumes the long press, so no click follows when the finger lifts.
        currentView.setOnLongClickListener(v -> {
                if (isListenerConfig()) {
                    mListener.onLongPress(position);
                }
                return true;
        });

        // Copied into a final local so the lambda can capture it, so each row's click handler
        // keeps the listener created in this call.
        final SwipeToDismissTouchListener<ListViewAdapter> rowTouchListener = mTouchListener;
        currentView.setOnClickListener(v -> {
                if (isListenerConfig()) {
                    // A tap first undoes this row's pending swipe dismissal, and reports a click
                    // only when none is pending.
                    if (rowTouchListener != null && rowTouchListener.existPendingDismisses())
                        rowTouchListener.undoPendingDismiss();
                    else mListener.onClick(position);
                }
        });

        ColetaItem coletaItem = getItem(position);

        String edtCodeStr;
        String edtQtdStr;
        String edtDetailsStr;
        String edtDescricaoStr;

        // An empty scanned code marks a placeholder entry, which gets fixed texts and no quantity.
        if (!coletaItem.getScannedCode().isEmpty()) {
            // Wraps the quantity's string form, so a quantity that prints as 3 shows " ( x 3)".
            edtQtdStr = " ( x " + coletaItem.getQtd() + ")";
            edtCodeStr = coletaItem.getScannedCode();
            edtDetailsStr = coletaItem.getDetails();
            edtDescricaoStr = coletaItem.getDescricao();
            if (!edtDescricaoStr.isEmpty()) {
                // Prefixes the description with the item's time, formatted as
                // day/month-abbreviation hour:minute:second. With no description, only the time is
                // shown.
                edtDescricaoStr = coletaItem.getDataAsString("dd/MMM HH:mm:ss") + " - " + edtDescricaoStr;
            } else {
                edtDescricaoStr = coletaItem.getDataAsString("dd/MMM HH:mm:ss");
            }

            // Compares against the position, so the highlight marks a list slot rather than a
            // particular item. Both branches set all three panels because a recycled row may still
            // carry another position's colour.
            if (position == this.lastItemUpdated) {
                int colorId = ContextCompat.getColor(activity.getApplicationContext(), R.color.background_item_coleta);

                holder.pnlItemColetado.setBackgroundColor(colorId);
                holder.pnlDetails.setBackgroundColor(colorId);
                holder.pnlDescricao.setBackgroundColor(colorId);
            } else {
                holder.pnlItemColetado.setBackgroundColor(Color.TRANSPARENT);
                holder.pnlDetails.setBackgroundColor(Color.TRANSPARENT);
                holder.pnlDescricao.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.btnExcluir.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button takes no space in the placeholder row.
            holder.btnExcluir.setVisibility(View.GONE);

            edtCodeStr = "Vazio";
            edtDetailsStr = "Nenhuma etiqueta adicionada ainda";
            edtDescricaoStr = "";
            edtQtdStr = "";
        }

        // Rejected items and items let through by debug mode show their code in red. Both branches
        // set a colour because the view may be recycled.
        if (coletaItem.isAllowedByDebugMode() || coletaItem.isRejected()) {
            holder.edtCode.setTextColor(Color.RED);
        } else {
            holder.edtCode.setTextColor(Color.BLACK);
        }

        holder.edtCode.setText(edtCodeStr);
        holder.edtQtd.setText(edtQtdStr);
        holder.edtDescricao.setText(edtDescricaoStr);

        // Outside debug mode, both the details text and its whole panel are removed from the
        // layout with GONE.
        if (ColetorConfig.debugMode) {
            holder.edtDetails.setText(edtDetailsStr);
        } else {
            holder.edtDetails.setVisibility(View.GONE);
            holder.pnlDetails.setVisibility(View.GONE);
        }

        return currentView;
    }

    /**
     * Here any non-null listener counts, because this adapter has no multi-select mode.
     */
    private boolean isListenerConfig() {
        return mListener != null;
    }

    /**
     * Stores only the position. Rows already on screen keep their colour until the list redraws
     * them.
     */
    public void setLastItemUpdated(int lastUpdatedIdItem) {
        lastItemUpdated = lastUpdatedIdItem;
    }

    /**
     * Holds the row's child views so that recycled rows skip repeated findViewById lookups.
     */
    static class ViewHolder {
        TextView edtCode;
        ConstraintLayout pnlItemColetado;
        ConstraintLayout pnlDetails;
        ConstraintLayout pnlDescricao;
        TextView edtQtd;
        TextView edtDetails;
        TextView edtDescricao;
        ImageButton btnExcluir;
    }

    public interface OnItemClickListener {
        void onExcluir(int pos);

        void onClick(int pos);

        void onLongPress(int pos);
    }
}
