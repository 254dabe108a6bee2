/*
 * Holds what an adapter needs to show one kind of list: the layout id, the binding variable id
 * that items are bound to, the observable item list, and extra variables keyed by binding id. The
 * Builder hands its own list and SparseArray to the view by reference, so a list passed to with()
 * is the same object the adapter reads.
 */
package com.lanneno.bshopcore.components.recycleradapter;

import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

public class BSItemView<T> {

    private int mLayout;
    private int mBindingId;
    private ObservableList<T> mBindingObjectsList;

    private SparseArray<Object> mBindingObjects;

    private BSItemView(Builder<T> builder) {
        mBindingObjects = builder.mBindingObjects;
        mLayout = builder.mLayout;
        mBindingId = builder.bindingId;
        mBindingObjectsList = builder.bindingObjectsList;
    }

    public void addItem(T newItem){
        mBindingObjectsList.add(newItem);
    }

    public void removeItem(T item){
        // List.remove(Object) drops only the first item equal to the argument.
        mBindingObjectsList.remove(item);
    }

    public void addAll(List<T> listItem){
        // Replaces rather than appends: the current items are cleared first.
        mBindingObjectsList.clear();
        mBindingObjectsList.addAll(listItem);
    }

    public int getBindingId() {
        return mBindingId;
    }

    public SparseArray<Object> getBindingObjects() {
        return mBindingObjects;
    }

    public ObservableList<T> getBindingObjectsList() {
        return mBindingObjectsList;
    }

    public int getLayout() {
        return mLayout;
    }

    public void setBindingId(int mBindingId) {
        this.mBindingId = mBindingId;
    }

    public void setBindingObjects(SparseArray<Object> mBindingObjects) {
        this.mBindingObjects = mBindingObjects;
    }

    public void setBindingObjectsList(ObservableList<T> mBindingObjectsList) {
        this.mBindingObjectsList = mBindingObjectsList;
    }

    public void setLayout(int mLayout) {
        this.mLayout = mLayout;
    }

    public static class Builder<T> {

        private int mLayout;
        private int bindingId;

        private SparseArray<Object> mBindingObjects;
        private ObservableList<T> bindingObjectsList;

        public Builder(int bindingId, int layout) {
            mBindingObjects = new SparseArray<>();
            bindingObjectsList = new ObservableArrayList<>();
            mLayout = layout;
            this.bindingId = bindingId;
        }

        public Builder<T> addExtraBinding(int id, Object object) {
            // Appending an id that is already present replaces its value. Extras are copied into a
            // binding only when a view holder is created, so later changes reach only new holders.
            mBindingObjects.append(id, object);
            return this;
        }

        public BSItemView<T> build() {
            return new BSItemView<>(this);
        }

        public Builder<T> with(ObservableList<T> bindingObjectsList) {
            this.bindingObjectsList = bindingObjectsList;
            return this;
        }
    }
}
