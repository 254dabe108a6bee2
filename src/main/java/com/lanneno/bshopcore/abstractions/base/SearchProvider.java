/*
 * Sets up a search box from either a given SearchView or a menu action item. It attaches the
 * activity's searchable configuration, an optional hint and, for a given SearchView, an optional
 * expanded start, then exposes the query text as an Observable built by RxSearchObservable. The
 * constructor chooses the path: a SearchView set on the Builder wins over the menu. Configuration
 * errors are logged and leave getObservable() returning null. Callers keep their subscriptions in
 * the provider's CompositeDisposable, and after disposeSearch, addDisposable ignores new ones.
 */
package com.lanneno.bshopcore.abstractions.base;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.lanneno.bshopcore.components.RxSearchObservable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Classe que encapsula a configuração da barra de pesquisa, mantendo boa parte das
 * configurações necessárias na própria classe e facilitando o uso.
 */
public class SearchProvider {

    private final SearchView mSearchView;
    private final boolean mExpandeSearchView;
    /**
     * Held weakly, so getActivity may return null. The configure methods then hit a
     * NullPointerException, which their catch blocks log.
     */
    private WeakReference<Activity> mActivity;
    private CompositeDisposable mCompositeDisposable;
    private int mResourceMenuItem;
    private int mResourceHint;
    private Observable<String> mSearchViewObservable;

    public SearchProvider(Builder builder) {
        this.mResourceHint = builder.hintBuilder;
        this.mResourceHint = builder.hintBuilder;
        this.mResourceMenuItem = builder.menuItemBuilder;
        this.mActivity = new WeakReference<>(builder.activityBuilder);
        this.mSearchView = builder.searchView;
        this.mExpandeSearchView = builder.iniciaExpandido;

        // The menu path needs setMenu and setMenuItem; the SearchView path ignores both.
        if (mSearchView != null) {
            configSearchProduct(builder.searchView);
        } else {
            configSearchProduct(builder.menuBuilder);
        }

        // Created after configuration, which does not use it.
        this.mCompositeDisposable = new CompositeDisposable();
    }

    private void configSearchProduct(SearchView searchView) {
        try {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // Associate searchable configuration with the SearchView
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
            mSearchViewObservable = RxSearchObservable.fromView(searchView);
            // Opens the box at once with an empty query; passing false to setQuery avoids
            // submitting it.
            if (mExpandeSearchView) {
                searchView.setFocusable(true);
                searchView.performClick();
                searchView.setQuery("", false);
                searchView.clearFocus();
                searchView.setIconified(false);
            }

            // The Builder default of 0 means no hint.
            if (mResourceHint > 0) {
                searchView.setQueryHint(getActivity().getResources().getString(mResourceHint));
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    private Activity getActivity() {
        return mActivity.get();
    }

    private void configSearchProduct(Menu menu) {
        try {
            SearchManager searchManager =
                    (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

            // If findItem returns null, expandActionView below throws and the catch logs it.
            MenuItem searchMenuItem = menu.findItem(mResourceMenuItem);
            SearchView searchView =
                    (SearchView) MenuItemCompat.getActionView(searchMenuItem);

            MenuItem showPositive = menu.findItem(mResourceHint);
            if (showPositive != null) showPositive.setVisible(false);

            // Expands the item on the menu path regardless of setIniciaExpandido.
            searchMenuItem.expandActionView();

            // Associate searchable configuration with the SearchView
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
            // As in the SearchView path, the hint is looked up only for a positive resource id. A
            // failure in this step or any earlier one skips the observable's assignment below and
            // leaves getObservable() returning null.
            if (mResourceHint > 0) {
                searchView.setQueryHint(
                        getActivity().getResources().getString(mResourceHint));
            }

            // Built from both the item and its view.
            mSearchViewObservable = RxSearchObservable.fromView(searchMenuItem, searchView);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void addDisposable(Disposable disposable) {
        // Once the composite is disposed, the disposable is not added, so clearDisposable and
        // disposeSearch won't stop it.
        if (mCompositeDisposable.isDisposed()) return;
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        // Disposes the current subscriptions but keeps the container usable, unlike disposeSearch.
        mCompositeDisposable.clear();
    }

    public void disposeSearch() {
        if (mCompositeDisposable.isDisposed()) return;
        mCompositeDisposable.dispose();
    }

    /**
     * Null when configuration failed; otherwise this is the query stream to subscribe to.
     */
    public Observable<String> getObservable() {
        return mSearchViewObservable;
    }

    /**
     * Every setter is optional, with defaults of 0, false or null. The activity is required,
     * because both configuration paths reach it.
     */
    public static class Builder {

        private Activity activityBuilder;
        private int hintBuilder;
        private int menuItemBuilder;
        private boolean iniciaExpandido;
        private Menu menuBuilder;
        private SearchView searchView;

        public Builder(Activity activity) {
            this.activityBuilder = activity;
        }

        public SearchProvider build() {
            return new SearchProvider(this);
        }

        public Builder setHint(int resource) {
            this.hintBuilder = resource;
            return this;
        }

        public Builder setIniciaExpandido(boolean iniciaExpandido) {
            this.iniciaExpandido = iniciaExpandido;
            return this;
        }

        public Builder setMenu(Menu menu) {
            this.menuBuilder = menu;
            return this;
        }

        public Builder setMenuItem(int resource) {
            this.menuItemBuilder = resource;
            return this;
        }

        public Builder setSearchView(SearchView searchView) {
            this.searchView = searchView;
            return this;
        }

    }

}
