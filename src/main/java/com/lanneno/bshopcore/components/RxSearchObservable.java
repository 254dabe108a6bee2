/*
 * Turns the submit events of a SearchView into an RxJava stream of query strings. fromView
 * installs a query listener that closes the search field, collapses an optional menu item,
 * normalizes the text and pushes it into a PublishSubject returned to the caller. Only submits
 * emit; typing alone emits nothing.
 */
package com.lanneno.bshopcore.components;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.lanneno.bshopcore.utils.EditTextUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The Class RxSearchObservable.
 */
public class RxSearchObservable {

    /**
     * From view.
     *
     * @param view the view
     * @return the observable
     */
    public static Observable<String> fromView(SearchView view) {
        // Same as the two-argument form with no menu item, so no action view is collapsed.
        return RxSearchObservable.fromView(null, view);
    }

    /**
     * From view.
     *
     * @param itemMenu   the item menu
     * @param searchView the search view
     * @return the observable
     */
    public static Observable<String> fromView(final MenuItem itemMenu, final SearchView searchView) {
        // A PublishSubject delivers only values emitted after subscription, so callers must
        // subscribe before the user can submit; the subject is never completed here.
        final PublishSubject<String> subject = PublishSubject.create();
        searchView.setInputType(EditTextUtils.inputTypeDefault());


        // Replaces any query listener set earlier on this view.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String query) {
                                                  // Iconifying collapses the field back to its icon
                                                  // after a submit.
                                                  if (!searchView.isIconified())
                                                      searchView.setIconified(true);

                                                  if (itemMenu != null) {
                                                      itemMenu.collapseActionView();
                                                  }

                                                  String s;
                                                  // A non-empty query is trimmed and upper-cased with
                                                  // the default locale, so "  shoe " becomes "SHOE";
                                                  // an empty query is passed on unchanged.
                                                  if (!TextUtils.isEmpty(query)) {
                                                      s = query.trim().toUpperCase();
                                                  } else {
                                                      s = query;
                                                  }
                                                  subject.onNext(s);
                                                  // Returning true marks the submit as handled, so the
                                                  // SearchView skips its default action.
                                                  return true;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String newText) {
                                                  // Returning false leaves text changes to the
                                                  // SearchView's default handling.
                                                  return false;
                                              }
                                          }
        );

        return subject;
    }
}
