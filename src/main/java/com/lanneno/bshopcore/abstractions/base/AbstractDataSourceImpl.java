package com.lanneno.bshopcore.abstractions.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.exceptions.BSErroInternoServidorException;
import com.lanneno.bshopcore.exceptions.BSErroNotFoundException;
import com.lanneno.bshopcore.utils.Constants;
import com.lanneno.bshopcore.utils.logs.BShopLogs;
import com.lanneno.bshopcore.utils.logs.GenericErrorMessage;

import retrofit2.HttpException;

/**
 * Wraps a data source and turns HTTP failures and BaseResponse states into exceptions whose
 * messages come from the server or from Android string resources.
 */
public abstract class AbstractDataSourceImpl<T extends IDataSource> {


    private T mDataSource;
    private Context mContext;

    @SuppressWarnings("WeakerAccess")
    public String getEmpresa() {
        return mDataSource.getEmpresa();
    }

    public AbstractDataSourceImpl(T dataSource, Context context) {
        mDataSource = dataSource;
        mContext = context;
    }

    /**
     * Este método registra a exception.
     * @param throwable o objeto contendo o erro
     * @return um novo throwable
     */
    @SuppressWarnings("WeakerAccess")
    public Throwable logException(Throwable throwable) {
        // For HTTP errors the body is parsed as GenericErrorMessage. The original exception is
        // logged, and the returned Throwable carries only the server's message.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            try {
                // A failure reading the body is wrapped in a RuntimeException and thrown rather
                // than returned. This includes a null response or a null error body.
                String errorBody = ex.response().errorBody().string();
                BShopLogs.logException(ex);

                try {
                    GenericErrorMessage errorMessage = new Gson().fromJson(errorBody, GenericErrorMessage.class);
                    return new Throwable(errorMessage.getMessage());
                } catch (Exception exception) {
                    BShopLogs.logException(exception);
                    return ex;
                }


            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } else {
            BShopLogs.logException(throwable);
            return throwable;
        }
    }

    /**
     * Obtém uma exceção ou uma mensagem de acordo com o throwable.
     * @param response BaseResponse do response
     * @param throwable o objeto contendo o erro
     * @return uma exception
     */
    @SuppressWarnings("WeakerAccess")
    public Exception getException(BaseResponse response, Throwable throwable) {
        // The cast throws for any throwable that is not an HttpException. The catch below then
        // returns the original error, wrapped in an Exception when needed.
        checkLogin();
        try {
            HttpException exception = (HttpException) throwable;
            int code = exception.code();
            BShopLogs.logException(throwable);

            // A 404 takes the response's retorno text, and the listed 5xx codes take its erro
            // text. Any other code, 400 for example, gives an empty Exception.
            switch (code) {
                case Constants.HTTP_NOT_FOUND:
                    return getErroNotFoundException(response);
                case 500:
                case Constants.RESPONSE_METHOD_NOT_IMPLEMENTTED:
                case 502:
                case 503:
                case 504:
                case 505:
                case 507:
                case 511:
                    return getErroInternoServidorException(response);

                default:
                    return new Exception();
            }

        } catch (Exception e) {
            BShopLogs.logException(e);
            return throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
        }
    }

    /**
     * Obtém a exception HTTP de Not Found
     * @param response BaseResponse do response
     * @return a exception
     */
    public BSErroNotFoundException getErroNotFoundException(BaseResponse response) {
        // Falls back to the generic unexpected-error string when response is null, when getRetorno
        // is empty, or when reading it throws.
        try {
            if (response != null) {
                String mensagem = response.getRetorno();
                if (!TextUtils.isEmpty(mensagem)) {
                    return new BSErroNotFoundException(mensagem);
                }
            }

            return new BSErroNotFoundException(getString(R.string.msg_error_unexpected));

        } catch (Exception e) {
            return new BSErroNotFoundException(getString(R.string.msg_error_unexpected));
        }


    }

    /**
     * Obtém a exception HTTP de Erro Interno do Servidor
     * @param response BaseResponse do response
     * @return a exception
     */
    @SuppressWarnings("WeakerAccess")
    public BSErroInternoServidorException getErroInternoServidorException(BaseResponse response) {
        // Uses the same fallback rule as the not-found case, but reads getErro instead of
        // getRetorno.
        try {
            if (response != null) {
                String mensagem = response.getErro();
                if (!TextUtils.isEmpty(mensagem)) {
                    return new BSErroInternoServidorException(mensagem);
                }
            }

            return new BSErroInternoServidorException(getString(R.string.msg_error_unexpected));

        } catch (Exception e) {
            return new BSErroInternoServidorException(getString(R.string.msg_error_unexpected));
        }

    }

    /***
     * Este método verifica se a response retornou nulo. Se não vir nulo
     * ele verificará se o status retornado é "OK". Se estiver OK, retorna true, senão false.
     *
     * @return true se a requisição foi bem sucedida. E false se retornou nulo ou algum erro/falha.
     **/
    public boolean isValidResponse(BaseResponse baseResponse) {
        // The rules are checked in order. A null response is invalid. An empty retorno is valid. A
        // retorno other than "ok" in any letter case is invalid. With "ok" and a positive code,
        // only 501 (not implemented) fails: "OK" with code 200 or 0 gives true.
        checkLogin();
        if (baseResponse == null) {
            return false;
        } else {

            //Se não há retorno, considera a resposta válida
            if (TextUtils.isEmpty(baseResponse.getRetorno())) {
                return true;
            } else {
                String retorno = baseResponse.getRetorno();

                // Se o retorno não está com OK, a resposta é inválida
                if (!retorno.equalsIgnoreCase("ok")) {
                    return false;
                } else {

                    // Com código de retorno informado, valida o código
                    if (baseResponse.getCodigoRetorno() > 0) {
                        return !notImplemettedCode(baseResponse);
                    } else {
                        return true;
                    }
                }

            }



        }
    }

    /**
     * Verifica se o código de retorno é 501
     */
    protected boolean notImplemettedCode(BaseResponse baseResponse) {
        return baseResponse.getCodigoRetorno() == Constants.RESPONSE_METHOD_NOT_IMPLEMENTTED;

    }

    /***
     * Este método retorna uma Throwable baseado nos dados fornecidos pela BaseResponse em parâmetro
     *
     * @param baseResponse a response que é a base das informações
     * @return uma Throwable
     **/
    public Throwable getException(BaseResponse baseResponse) {
        // baseResponse is dereferenced without a null check, so callers must pass a non-null
        // response.
        checkLogin();
        String mensagem = getString(R.string.msg_error_unexpected);
        if (!TextUtils.isEmpty(baseResponse.getRetorno())) {

            // A 404 returns the not-found exception only when retorno is non-empty. Otherwise it
            // falls through to the generic message.
            if (baseResponse.getCodigoRetorno() == Constants.HTTP_NOT_FOUND) {
                return getErroNotFoundException(baseResponse);
            } else {
                mensagem = baseResponse.getRetorno();
            }
        }

        // This detailed text only goes to the log. For code 12 with retorno "Falha", the log
        // starts with "Erro: 12 - Falha", followed by the warning, erro and retorno lines.
        StringBuilder builder = new StringBuilder();
        builder.append("Erro: ");
        builder.append(baseResponse.getCodigoRetorno());
        builder.append(" - ");
        builder.append(mensagem);
        builder.append("\n\n");
        builder.append("Warning: ");
        builder.append(baseResponse.getWarning());
        builder.append("\nErro: ");
        builder.append(baseResponse.getErro());
        builder.append("\nRetorno: ");
        builder.append(baseResponse.getRetorno());
        builder.append("\n");

        Exception e = new Exception(builder.toString());

        BShopLogs.logException(e);

        // Logs a second exception holding only mensagem, and returns a Throwable with that same
        // text.
        return getException(mensagem);
    }

    /***
     * Este método retorna uma Throwable com a mensagem personalizada
     *
     * @param mensagem A mensagem de erro
     * @return uma Throwable
     **/
    protected Throwable getException(String mensagem) {
        checkLogin();
        BShopLogs.logException(new Exception(mensagem));
        return new Throwable(mensagem);
    }

    /***
     * Este método retorna uma Throwable com a mensagem personalizada através de um resource
     * do Android que deve ser informado
     *
     * @param resIdMensagem O resource do Android vindo de um arquivo "strings.xml" por exemplo
     * @return uma Throwable
     **/
    protected Throwable getException(int resIdMensagem) {
        checkLogin();
        BShopLogs.logException(new Exception(getString(resIdMensagem)));

        return new Throwable(getString(resIdMensagem));
    }

    @SuppressWarnings("SameParameterValue")
    public String getString(int value) {
        return mContext.getResources().getString(value);
    }

    @SuppressWarnings("SameParameterValue")
    public String getString(int value, String param) {
        return mContext.getResources().getString(value, param);
    }

    /***
     * Verificação de login. Por padrão retorna false.
     **/
    public boolean checkLogin() {
        return false;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Verifica se há ou não um objeto throwable
     *
     * @param throwable objeto throwable
     * @return false se não tem object throwable e true se tem
     */
    @SuppressWarnings("WeakerAccess")
    protected boolean isException(Throwable throwable) {
        return throwable != null;
    }

    public T getDataSource() {
        return mDataSource;
    }
}
