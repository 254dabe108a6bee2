/*
 * Supplies the editor's three pages from one shared TipoColeta, building a new fragment for each
 * position from the current object. getItemPosition always answers POSITION_NONE, so each
 * notifyDataSetChanged, as triggered by updateTipoColeta, destroys and recreates the pages so they
 * show the latest object.
 */
package com.google.zxing.coletaeditor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.zxing.TipoColeta;

public class ColetaEditorAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only the fragment built most recently by getItem. That is not necessarily the visible
     * page, because the pager also builds neighbouring pages.
     */
    private Fragment mCurrentFragment;
    private static int NUM_ITEMS = 3;
    private TipoColeta mTipoColeta = new TipoColeta();
    private String[] mFragmentTags;
    private boolean mValidNextTab;
    private FragmentManager mFragmentManager;

    public ColetaEditorAdapter(FragmentManager fm, TipoColeta tipoColeta) {
        super(fm);
        mFragmentManager = fm;
        mValidNextTab = true;
        // Titles are looked up by position, so their order must match the cases in getItem and
        // their count must match NUM_ITEMS.
        mFragmentTags = new String[]{"Formato Coleta", "Campos Extras", "Formato Caracteres"};
        setTipoColeta(tipoColeta);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 1:
                mCurrentFragment = TabCamposExtrasFragment.newInstance(getTipoColeta());
                break;
            case 2:
                mCurrentFragment = TabFormatoCaracterFragment.newInstance(getTipoColeta());
                break;
            // Position 0, and any position other than 1 or 2, builds the first page.
            default:
                mCurrentFragment = TabFormatoColetaFragment.newInstance(getTipoColeta());

        }

        return mCurrentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTags[position];
    }

    public void updateTipoColeta(TipoColeta tipoColeta) {

        // The new object is stored only while the current one is not null. A null argument is
        // stored as given.
        if (getTipoColeta() != null){
            setTipoColeta(tipoColeta);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Força a recriação das páginas a cada notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public TipoColeta getTipoColeta() {
        return mTipoColeta;
    }

    public void setTipoColeta(TipoColeta tipoColeta) {
        mTipoColeta = tipoColeta;
    }

}
