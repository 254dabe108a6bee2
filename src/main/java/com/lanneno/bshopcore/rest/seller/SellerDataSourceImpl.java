/*
 * Turns the raw seller response into a list of Seller models: it subscribes to
 * SellerDataSource.getSellers, checks the envelope with the base class and maps each outcome to a
 * Single result or an error built by the base class.
 */
package com.lanneno.bshopcore.rest.seller;

import android.content.Context;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.AbstractDataSourceImpl;
import com.lanneno.bshopcore.model.Seller;
import com.lanneno.bshopcore.utils.ImageUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SellerDataSourceImpl extends AbstractDataSourceImpl<SellerDataSource> {
    public SellerDataSourceImpl(SellerDataSource dataSource, Context context) {
        super(dataSource, context);
    }

    public Single<List<Seller>> getSellers(String empresa) {
        return Single.create(emitter ->
                getDataSource().getSellers(empresa).subscribe((sellerBaseResponse, throwable) -> {
                    // A downstream that has already disposed gets nothing, so no event is pushed
                    // into a finished emitter.
                    if (emitter.isDisposed()) return;

                    // A transport failure and a missing body end in the same generic message; the
                    // original throwable is not passed on.
                    if (sellerBaseResponse == null || throwable != null) {
                        emitter.onError(getException(R.string.msg_error_unexpected));
                        return;
                    }

                    if (isValidResponse(sellerBaseResponse)) {
                        List<Seller> listSeller = sellerBaseResponse.getDados().getSellers();
                        // A payload without "Vendedores" leaves the list null, so an empty list is
                        // emitted instead.
                        if (listSeller == null) listSeller = new ArrayList<>();
                        listSeller.forEach(seller -> {
                            // Sellers without a photo keep null; the others have their Base64
                            // photo replaced in place by the result of
                            // ImageUtils.compressBase64BySize with 40.
                            if(seller.getFotoVendedor() !=  null){
                                seller.setFotoVendedor(ImageUtils.compressBase64BySize(seller.getFotoVendedor(), 40));
                            }
                        });

                        emitter.onSuccess(listSeller);
                    } else {
                        emitter.onError(getException(sellerBaseResponse));
                    }
                })
        );
    }
}
