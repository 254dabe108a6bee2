/*
 * Feeds an ExpandableListView from an observable list of group views, each owning its list of item
 * views. Group and item rows are data-bound layouts that get the shared OnClickRfid listener. A
 * hide-groups flag, which starts true, makes getGroupView return one shared empty FrameLayout and
 * force-expand the group, so only item rows show. Setting the flag to false triggers a redraw with
 * the real group headers. The list view and the LayoutInflater are taken from the parent on the
 * first row drawn and reused afterwards.
 */
package com.google.zxing.novaversao.ui.coletarfid.coletarfiditens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.ItemColetaRfidGrupoBinding;
import com.lanneno.coletorvirtual.databinding.ItemColetaRfidItemBinding;

public class ColetaRfidItensAdapter extends BaseExpandableListAdapter {

    private ObservableList<ColetaRfidGrupoView> mGrupoLista;
    private OnClickRfid mOnClickRfid;
    private ExpandableListView mExpandableListView;
    private LayoutInflater mLayoutInflater;
    private FrameLayout mFrameLayout;
    /**
     * The set override refreshes the list only when the flag turns false. Turning it true waits
     * for the next redraw. A null value would throw on unboxing in the check.
     */
    private ObservableField<Boolean> mEsconderGrupos = new ObservableField<Boolean>(true){
        @Override
        public void set(Boolean value) {
            super.set(value);
            if (!value){
                notifyDataSetChanged();
            }
        }
    };

    public ColetaRfidItensAdapter(ObservableList<ColetaRfidGrupoView> itens, OnClickRfid listener) {
        mGrupoLista = itens;
        mOnClickRfid = listener;
    }

    @Override
    public int getGroupCount() {
        // Counts and items are read straight from the live list on each call, so they follow
        // changes to it once the adapter is told to redraw.
        return getGruposLista().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGruposLista().get(groupPosition).getItensViewArray().size();
    }

    @Override
    public ColetaRfidGrupoView getGroup(int groupPosition) {
        return getGruposLista().get(groupPosition);
    }

    @Override
    public ColetaRfidItemView getChild(int groupPosition, int childPosition) {
        return getGruposLista().get(groupPosition).getItensViewArray().get(childPosition);
    }

    /**
     * Group and child ids come from the stored models. Because hasStableIds returns true, the list
     * view treats these ids as identifying rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return  getGruposLista().get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getGruposLista().get(groupPosition).getItensViewArray().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The parent of a group row is cast to ExpandableListView. It is kept for the expandGroup
        // calls made in hide-groups mode.
        if (getExpandableListView() == null) setExpandableListView((ExpandableListView) parent);

        // Records the row position on the group view each time the row is drawn.
        getGruposLista().get(groupPosition).setIndice(groupPosition);

        if (getLayoutInflater() == null) setLayoutInflater((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Reuses the binding attached to a recycled row, otherwise inflates a new one. A recycled
        // shared FrameLayout carries no binding, so it leads to a fresh inflate.
        ItemColetaRfidGrupoBinding binding = DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coleta_rfid_grupo, parent, false);
        }

        binding.setGrupo(getGruposLista().get(groupPosition));
        binding.setListener(getClickListener());
        // Applies the bound values now, so the returned view is already filled.
        binding.executePendingBindings();

        // In hide-groups mode the same empty FrameLayout stands in for every header. Expanding the
        // group on each draw keeps its children visible. The binding is still filled but is not
        // shown.
        if (isEsconderGruposBoolean()){
            if (getFrameLayout() == null) setFrameLayout(new FrameLayout(parent.getContext()));
            getExpandableListView().expandGroup(groupPosition);
            return getFrameLayout();
        } else {
            return binding.getRoot();
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (getLayoutInflater() == null) setLayoutInflater((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Same reuse-or-inflate rule as the group rows.
        ItemColetaRfidItemBinding binding = DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coleta_rfid_item, parent, false);
        }

        binding.setItem(getGruposLista().get(groupPosition).getItensViewArray().get(childPosition));
        // The row also gets its parent group, so onClickItem can report both the item and its
        // group.
        binding.setGrupo(getGruposLista().get(groupPosition));
        binding.setListener(getClickListener());
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so the list view dispatches child clicks.
        return true;
    }

    public boolean isEsconderGruposBoolean() {
        return mEsconderGrupos.get();
    }

    public void setEsconderGrupos(boolean esconderGrupos) {
        mEsconderGrupos.set(esconderGrupos);
    }

    private OnClickRfid getClickListener(){
        return mOnClickRfid;
    }

    public ExpandableListView getExpandableListView() {
        return mExpandableListView;
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public ObservableList<ColetaRfidGrupoView> getGruposLista() {
        return mGrupoLista;
    }

    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    public void setExpandableListView(ExpandableListView mExpandableListView) {
        this.mExpandableListView = mExpandableListView;
    }

    public void setFrameLayout(FrameLayout mFrameLayout) {
        this.mFrameLayout = mFrameLayout;
    }

    public void setLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    /**
     * Callbacks the row layouts call through the bound listener variable.
     */
    public interface OnClickRfid {
        boolean onClickGrupo(ColetaRfidGrupoView grupo);

        boolean onLongClickGrupo(ColetaRfidGrupoView grupo);

        boolean onClickItem(ColetaRfidItemView item, ColetaRfidGrupoView grupo);

    }

}
