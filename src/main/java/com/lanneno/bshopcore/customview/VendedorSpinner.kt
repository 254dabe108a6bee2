/*
 * Spinner that, on construction, asks a repository for sellers through a single-result observer
 * and shows them as "codigo - nome" rows below a placeholder row. The repository is built lazily
 * on first use from a Retrofit instance, the context and a login read from preferences. On
 * success, setVendedores stores the sellers and rebuilds the label list, and getArrayAdapter
 * either creates the one adapter or refills it. getSeller turns a spinner position back into a
 * seller by skipping the placeholder. The onError callback does nothing, so the spinner stays
 * without rows.
 */
package com.lanneno.bshopcore.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner

import com.pixplicity.easyprefs.library.Prefs
import com.lanneno.bshopcore.model.Seller
import com.lanneno.bshopcore.repository.VendedorRepository
import com.lanneno.bshopcore.utils.RetrofitProviderCore

import io.reactivex.observers.DisposableSingleObserver

class VendedorSpinner : AppCompatSpinner {

    private var mArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Labels in display order: index 0 is the placeholder and index p shows mDataSource[p - 1].
     */
    private val mListaSugestao = ArrayList<String>()
    /**
     * Sellers in load order, appended on every successful load.
     */
    private val mDataSource = ArrayList<Seller>()

    // repository
    private val vendedorRepository: VendedorRepository by lazy {
        // Falls back to an empty login when the key is not stored.
        val login = Prefs.getString("KEY_LOGIN_COMPANY", "")
        VendedorRepository(RetrofitProviderCore.provideRetrofit(), context, login)
    }

    /**
     * The !! throws NullPointerException before the view exists if a null context is passed.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        vendedorRepository.getVendedores(object : DisposableSingleObserver<List<Seller>>() {
            override fun onSuccess(sellers: List<Seller>) {
               setVendedores(sellers)
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun setVendedores(list: List<Seller>) {
        mDataSource.addAll(list)
        mListaSugestao.clear()

        // For sellers (codigo 7, nome Ana) and (codigo 9, nome Rui), the labels are the
        // placeholder, "7 - Ana" and "9 - Rui", so position 2 maps to mDataSource[1].
        mListaSugestao.add(" -- Selecione um vendedor -- ")
        list.forEach {
            mListaSugestao.add("${it.codigo} - ${it.nome}")
        }

        // Assigning the spinner's adapter property makes it show the new labels.
        adapter = getArrayAdapter(mListaSugestao)
    }


    fun getArrayAdapter(list: ArrayList<String>): ArrayAdapter<String>? {

        // Create the adapter on first use.
        if (mArrayAdapter == null) {
            mArrayAdapter = ArrayAdapter<String>(
                context,
                android.R.layout.simple_dropdown_item_1line,
                list
            )
            // Otherwise replace its contents and refresh the views.
        } else {
            mArrayAdapter?.let { adapter ->
                adapter.clear()
                adapter.addAll(list)
                adapter.notifyDataSetChanged()

            }
        }

        return mArrayAdapter
    }

    @Throws(Exception::class)
    fun getSeller(pos: Int): Seller {
        // Position 0 is the placeholder; throws IndexOutOfBoundsException when pos maps to no seller.
        return mDataSource[pos - 1]
    }
}
