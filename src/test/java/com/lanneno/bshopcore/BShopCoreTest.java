/*
 * Checks the shared core's rules through its public helpers, one test per concern: number and
 * document formatting, whether a server answer counts as valid, sharing a file from the app, and
 * cancelling a pending connection test. Each test builds its own objects and shares no state with
 * the others. The Android pieces (application, activity, intents) come from Robolectric's runtime.
 * The connection test uses an RxJava subject as the server and checks whether anything is still
 * subscribed to it.
 */
package com.lanneno.bshopcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.EstadoEntreTestes;
import com.lanneno.bshopcore.abstractions.base.AbstractDataSourceImpl;
import com.lanneno.bshopcore.abstractions.base.BSDefaultAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseResponse;
import com.lanneno.bshopcore.abstractions.base.IDataSource;
import com.lanneno.bshopcore.di.scopes.schedulers.ImmediateSchedulerProvider;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoResponse;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;
import com.lanneno.bshopcore.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.PublishSubject;

/** Rules of the shared core that the screens rest on: formatting, server answers, sharing, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class BShopCoreTest {

    @Test
    public void formataValoresEDocumentos() {
        // A value in reais becomes its cents as a string with no leading zero, so 0.29 gives "29".
        // The double and BigDecimal overloads must agree.
        assertEquals("29", StringUtils.converterEmCentavos(0.29));
        assertEquals("29", StringUtils.converterEmCentavos(new BigDecimal("0.29")));
        // The input has a dot as its decimal point; the output uses a dot for thousands and a
        // comma for decimals. The single decimal digit is kept as "5", not padded to "50".
        assertEquals("1.234,5", StringUtils.formataNumeroBR("1234.5"));
        // A CPF that is already punctuated comes back unchanged rather than punctuated a second
        // time.
        assertEquals("123.456.789-09", StringUtils.formataCpfCnpj("123.456.789-09"));
    }

    @Test
    public void respostaOkComCodigoDeSucessoEhValida() {
        // The empty braces make a concrete subclass of the abstract data source, so only its
        // inherited isValidResponse is exercised.
        AbstractDataSourceImpl<IDataSource> fonte = new AbstractDataSourceImpl<IDataSource>(null, RuntimeEnvironment.getApplication()) {
        };
        BaseResponse resposta = new BaseResponse();
        resposta.setRetorno("OK");
        resposta.setErrorCode(200);
        // The same "OK" retorno is valid with code 200 and invalid with 501, so the error code
        // takes part in the check and the retorno alone does not decide it.
        assertTrue(fonte.isValidResponse(resposta));
        resposta.setErrorCode(501);
        assertFalse(fonte.isValidResponse(resposta));
    }

    @Test
    public void compartilhaUmArquivoPeloProvedorDoApp() throws Exception {
        EstadoEntreTestes.esqueceAsPastasDoFileProvider();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The file is created in the app's own documents folder. createNewFile must return true,
        // meaning no file of that name existed before.
        File arquivo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "coleta.txt");
        assertTrue(arquivo.createNewFile());

        BSDefaultAndroidServices.create(activity).compartilhar(arquivo, "Coleta");

        // The started activity is a chooser, and its EXTRA_INTENT holds the actual send intent.
        // The stream in it must be a content: URI from the app's provider, not a file: path.
        Intent envio = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) envio.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void descartarQuemEsperaOTesteDeConexaoCancelaOPedido() {
        // Whatever company code is asked for, this subject is what the service subscribes to.
        // hasObservers then tells whether a subscription is still open.
        PublishSubject<TesteConexaoResponse> servidor = PublishSubject.create();
        // The immediate scheduler runs subscription and delivery on the calling thread, so the
        // checks below see the state right after each call.
        TesteConexaoServiceImpl servico = new TesteConexaoServiceImpl(empresa -> servidor, new ImmediateSchedulerProvider());

        DisposableSingleObserver<Boolean> tela = new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // The observer-taking overload: disposing the screen's observer must also drop the
        // subscription to the server.
        servico.testeConexao("1", tela);
        tela.dispose();
        assertFalse(servidor.hasObservers());

        // The Single-returning overload: disposing what subscribe returns must likewise leave the
        // server with no observers.
        servico.testeConexao("1").subscribe((ok, e) -> { }).dispose();
        assertFalse(servidor.hasObservers());
    }
}
