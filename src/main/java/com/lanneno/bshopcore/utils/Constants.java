/*
 * Shared constants: Prefs keys and two login-state helpers, server paths and HTTP header names,
 * search-filter and input-type codes, sale-form letters, and card-transaction result codes. The
 * two static methods read and write Prefs through the KEY_ strings declared here, so renaming a
 * key string leaves values already stored on a device unreachable. Several values appear both in
 * Server and at top level, and the copies are independent.
 */
package com.lanneno.bshopcore.utils;

import com.pixplicity.easyprefs.library.Prefs;

public class Constants {

    public static final String APPLICATION_PDF = "application/pdf";

    /**
     * Prefs keys: invalidateLogin writes or removes the first three, and isNovoHeaderAuthDisp
     * reads the fourth.
     */
    public static final String KEY_SELLER = "KEY_SELLER";
    public static final String KEY_LOGIN_OK = "KEY_LOGIN_OK";
    public static final String KEY_FROM_LOGIN = "KEY_FROM_LOGIN";
    public static final String KEY_NOVO_HEADER_AUTH_TOKEN = "KEY_NOVO_HEADER_AUTH_TOKEN";
    public static final String LOCALE_MONEY = "BRL";

    public static final int OUTRAS_FORMA_PAGAMENTOS = -100;

    public static final String FORMA_VENDA_BONUS = "FORMA_VENDA_BONUS";
    public static final String FORMA_VENDA_MILHAGEM = "FORMA_VENDA_MILHAGEM";
    public static final String FORMA_VENDA_VALE_PRESENTE = "FORMA_VENDA_VALE_PRESENTE";

    /**
     * Length bounds: dialog input runs from 1 to 10, and email from 3 to 100.
     */
    public static final int MIN_DIALOG_LENGHT = 1;
    public static final int MAX_INPUT_DIALOG_LENGTH = 10;
    public static final int MAX_EMAIL_LENGTH = 100;
    public static final int MIN_EMAIL_LENGTH = 3;

    /**
     * Same number as the HTTP 501 Not Implemented status.
     */
    public static final int RESPONSE_METHOD_NOT_IMPLEMENTTED = 501;

    /**
     * Follows the sign convention of Comparable.compareTo: zero for equal, positive for greater,
     * negative for smaller.
     */
    public static final int COMPARE_EQUAL = 0;
    public static final int COMPARE_GREATER = 1;
    public static final int COMPARE_SMALLER = -1;

    /**
     * Negative, so it cannot be mistaken for a valid list index or size.
     */
    public static final int EMPTY_LIST = -1;

    public static final int CAMERA_PERMISSION = 100;

    /**
     * Sets both login flags to false rather than removing them, and deletes the seller entry, so
     * later reads of KEY_SELLER get the caller's default.
     */
    public static void invalidateLogin() {
        Prefs.putBoolean(Constants.KEY_LOGIN_OK, false);
        Prefs.putBoolean(Constants.KEY_FROM_LOGIN, false);
        Prefs.remove(KEY_SELLER);
    }

    /**
     * False until something stores true under KEY_NOVO_HEADER_AUTH_TOKEN.
     */
    public static boolean isNovoHeaderAuthDisp() {
        return Prefs.getBoolean(KEY_NOVO_HEADER_AUTH_TOKEN, false);
    }

    public static class Motivo {
        public static final int SUB_CATEGORIA_LISTA = 1;
        public static final int SUB_CATEGORIA_TEXT = 2;
    }

    /**
     * Codes 1 to 14 declared here, apart from android.text.InputType, whose name this nested class
     * shadows inside Constants.
     */
    public static class InputType {
        public static final int DEFAULT = 1;
        public static final int EMAIL = 2;
        public static final int PASSWORD = 3;
        public static final int MULTI_LINE = 4;
        public static final int UF = 5;
        public static final int NUMBER = 6;
        public static final int NUMERO_NOTA = 7;
        public static final int SERIE_NOTA = 8;
        public static final int EMPRESA = 9;
        public static final int DISABLED = 10;
        public static final int DECIMAL = 11;
        public static final int INTEIRO = 12;
        public static final int UPPER_CASE = 13;
        public static final int UPPER_CASE_BLOCK_SPACE = 14;
    }


    /**
     * Same values, 0 and 1, as Filtro.CODIGO and Filtro.DESCRICAO.
     */
    @Deprecated
    public static final int FILTER_PRODUCT_CODE = 0;
    @Deprecated
    public static final int FILTER_PRODUCT_DESC = 1;

    /**
     * Paths start and end with a slash and are built on SERVER_PDV; e.g. SERVER_PDV_DATA is
     * "/bshop/PDV/", and SERVER_PDV_IMAGES ends in "ImageName=" so an image name can be appended.
     */
    public static class Server {
        public static final String KEY_IP_SERVER = "KEY_IP_SERVER";
        public static final String KEY_PORT_SERVER = "KEY_PORT_SERVER";
        public static final String KEY_IP_SERVER_HTTP = "KEY_IP_SERVER_HTTP";
        public static final String SMART_LIST = "/bshop/smartlist/";
        /**
         * Key read by getFlavor and written by saveAppName in BSUtilsCore.
         */
        public static final String KEY_FLAVOR = "KEY_FLAVOR";
        public static final String PREF_DDD_DEFAULT = "PREF_DDD_DEFAULT";
        public static final String SERVER_PDV = "/bshop/";
        public static final String SERVER_RELATORIOS_MOBILE = "/bshop/relatorios-mobile/";
        public static final String VIA_CEP_SERVER = "https://viacep.com.br/";
        public static final String SERVER_PDV_DATA = SERVER_PDV + "PDV/";
        public static final String SERVER_COLETOR_DATA = SERVER_PDV + "Coletor/";
        public static final String SERVER_PDV_LOGIN = SERVER_PDV + "gestao/";
        public static final String SERVER_PDV_IMAGES = SERVER_PDV + "GetImage?ImageName=";
        public static final String DEFAULT_PORT_SERVER = "80";
        public static final String DEFAULT_SERVER = "http://127.0.0.1";
        public static final String PROTOCOL_HTTP = "http://";
        public static final String SERVER_USER_HEADER = "X-Server-User";
        public static final String SERVER_COMPANY_HEADER = "X-Server-Company";
        public static final String SERVER_AUTH_HEADER = "X-Server-Auth";
        public static final String KEY_LOGIN_USER = "KEY_LOGIN_USER";
        public static final String KEY_LOGIN_COMPANY = "KEY_LOGIN_COMPANY";
        public static final String KEY_SERVER_TOKEN = "KEY_SERVER_TOKEN";
    }

    /**
     * Returned by BSUtilsCore.determinaTipoDePesquisaParaItem to choose between a search by code
     * and one by description.
     */
    public static class Filtro {
        public static final int CODIGO = 0;
        public static final int DESCRICAO = 1;
    }

    public static class Scanner {
        public static final String KEY_RESULTADO = "resultScanner";
        public static final int API_PADRAO = 46576;
        public static final int API_COLETOR_VIRTUAL = 1;
    }

    public static final int TIMEOUT = 120;

    /**
     * Single-character sale-form codes; the card variants include the digits 0 to 9 as Strings, so
     * compare them with equals, not as numbers.
     */
    public static final String FORM_SALE_MONEY = "D";

    public static final String FORM_SALE_CARD_K = "K";
    public static final String FORM_SALE_CARD_F = "F";
    public static final String FORM_SALE_CARD_N = "N";
    public static final String FORM_SALE_CARD_T = "T";
    public static final String FORM_SALE_CARD_A = "A";
    public static final String FORM_SALE_CARD_0 = "0";
    public static final String FORM_SALE_CARD_1 = "1";
    public static final String FORM_SALE_CARD_2 = "2";
    public static final String FORM_SALE_CARD_3 = "3";
    public static final String FORM_SALE_CARD_4 = "4";
    public static final String FORM_SALE_CARD_5 = "5";
    public static final String FORM_SALE_CARD_6 = "6";
    public static final String FORM_SALE_CARD_7 = "7";
    public static final String FORM_SALE_CARD_8 = "8";
    public static final String FORM_SALE_CARD_9 = "9";

    public static final String FORM_SALE_CHECK = "C";

    /**
     * Top-level copies of values also found in Server; DEFAULT_GATEWAY holds the same "80" as
     * Server.DEFAULT_PORT_SERVER, and changing one copy leaves the other as it was.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1";
    public static final String DEFAULT_GATEWAY = "80";

    public static final String SERVER_PDV = "/bshop/";
    public static final String VIA_CEP_SERVER = "https://viacep.com.br/";
    public static final String SERVER_PDV_DATA = SERVER_PDV + "PDV/";
    public static final String SERVER_PDV_LOGIN = SERVER_PDV + "gestao/";
    /**
     * Unlike the other top-level paths, this one is not built on SERVER_PDV.
     */
    public static final String SERVER_PDV_NFE = "/NFE/";
    public static final String RESPONSE_OK = "ok";
    public static final String SERVER_PDV_IMAGES = SERVER_PDV + "GetImage?ImageName=";

    // Constanstes Cartão

    public static final int AUTTAR_RESPONSE_OK = 0x0000;
    /**
     * The result and operation codes here are ints written in hex, while the AUTTAR_ codes further
     * down that begin with 53 are Strings, so the two sets cannot be compared directly.
     */
    public static final int AUTTAR_ERROR = 0x0014;
    public static final int AUTTAR_ERROR_INTERNET_LAYER = 0x000A;
    public static final int AUTTAR_TIMEOUT = 0x0001;
    public static final int AUTTAR_UNAUTHORIZED_TRANSACTION = 0x0005;
    public static final int AUTTAR_ERROR_INTERTEF_LAYER = 0x000C;
    public static final int AUTTAR_UNAUTHORIZED_TRANSACTION_CTF = 0x000B;
    public static final int AUTTAR_ERROR_SDK_LAYER = 0x001E;

    public static final int AUTTAR_DEBIT = 0x0065;
    public static final int AUTTAR_CREDIT = 0x0070;
    public static final int AUTTAR_CREDIT_PARCELED_SHOPKEEPER = 0x0071;
    public static final int AUTTAR_CREDIT_PARCELED_ADMINISTRATOR = 0x0072;
    public static final int AUTTAR_DEBIT_VOUCHER = 0x006A;
    public static final int AUTTAR_CANCELLATION = 0x0080;
    public static final int AUTTAR_SEARCH_FINANCING = 0x0076;

    /**
     * HTTP_NOT_FOUND and ERROR_404 hold the same value, the HTTP 404 status.
     */
    public static final int HTTP_NOT_FOUND = 404;

    public static final int ERROR_404 = 404;

    public static final String AUTTAR_NOT_FOUND_VALUE = "5300";
    public static final String AUTTAR_INVALID_CARD = "5301";
    public static final String AUTTAR_EXPIRED_CARD = "5302";
    public static final String AUTTAR_INVALID_MATURITY_DATE = "5303";
    public static final String AUTTAR_SAFE_CODE_INVALID = "5304";
    public static final String AUTTAR_SERVICE_TAX_EXCEEDED = "5305";
    public static final String AUTTAR_OPERATION_NOT_ALLOWED = "5306";
    public static final String AUTTAR_INVALID_DATA = "5307";
    public static final String AUTTAR_INVALID_MIN_VALUE_INSTALLMENTS = "5308";
    public static final String AUTTAR_INVALID_NUMBER_INSTALLMENTS = "5309";
    public static final String AUTTAR_INSTALLMENTS_EXCEEDED = "5310";
    public static final String AUTTAR_INVALID_ENTRANCE = "5311";
    public static final String AUTTAR_INVALID_VALUE_INSTALLMENTS = "5312";
    public static final String AUTTAR_INVALID_DATE = "5313";
    public static final String AUTTAR_DEADLINE_EXCEEDED = "5314";
    public static final String AUTTAR_INVALID_NSU = "5316";
    public static final String AUTTAR_INVALID_DOCUMENT = "5318";
    public static final String AUTTAR_INVALID_VALUE_DOCUMENT = "5319";
    public static final String AUTTAR_INVALID_DATE_CARD = "5364"; // Data inválida.
    public static final String AUTTAR_INVALID_FINANCING_INSTALLMENTS = "5366";

}
