package com.lanneno.bshopcore.rest.testeconexao;

import com.lanneno.bshopcore.abstractions.base.BaseResponse;

/**
 * The connection test reads only the return code and message inherited from BaseResponse.
 */
public class TesteConexaoResponse extends BaseResponse {
    // Se precisar adicionar algo, basta lembrar da anotation @Expose nas propriedades
    // direcionadas para o Gson
}
