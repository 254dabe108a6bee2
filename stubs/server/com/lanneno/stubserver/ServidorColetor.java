/*
 * Stand-in for the company server the app talks to at {host}:{port}/bshop/Coletor/ (set on the
 * server settings screen), which cannot be had here. It answers the three calls the app makes
 * (TesteConexao, SincronizaEan, ConsultaEanValido) from the EAN records of a CSV file, and serves
 * the files of a folder (for the product-base zip the app downloads from a typed URL).
 * It listens on loopback only.
 */
package com.lanneno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers in the envelope the app's BaseResponse reads ("CodigoRetorno", "Retorno", "Aviso",
 * "Dados"), with the codes the app checks: 99 for a good connection test, 101 on the last
 * SincronizaEan page, Retorno "ok" with code 0 for other good answers, and 404 with a message for
 * an unknown company.
 */
public class ServidorColetor {

    public static final String CAMINHO_COLETOR = "/bshop/Coletor/";

    /** Same order as the app's own EAN CSV import (ImportaDadosViewModel.convertToEanModel). */
    private static final String[] COLUNAS_EAN = {"CodigoEstruturado", "Tamanho", "CodigoEan",
            "CodigoAux1", "CodigoAux2", "CodigoSequencial", "Descricao"};

    private static final int CODIGO_OK = 0;
    private static final int CODIGO_TESTE_CONEXAO_OK = 99;
    private static final int CODIGO_SINCRONIZACAO_COMPLETA = 101;
    private static final int CODIGO_PARAMETRO_INVALIDO = 400;
    private static final int CODIGO_EMPRESA_NAO_ENCONTRADA = 404;

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Set<String> mEmpresas = new HashSet<>();
    private final List<String[]> mEans;
    private final File mPastaArquivos;
    private final HttpServer mServer;

    /**
     * @param porta         port on 127.0.0.1; 0 picks a free one (see getPort)
     * @param empresas      company codes the server knows
     * @param eanCsv        EAN records, 7 columns per line, no header; null for none
     * @param pastaArquivos folder served under "/"; null for none
     */
    public ServidorColetor(int porta, Collection<String> empresas, File eanCsv, File pastaArquivos) throws IOException {
        for (String empresa : empresas) mEmpresas.add(empresa.trim());
        mEans = eanCsv == null ? new ArrayList<String[]>() : leEans(eanCsv);
        mPastaArquivos = pastaArquivos == null ? null : pastaArquivos.getCanonicalFile();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        mServer.createContext(CAMINHO_COLETOR, this::atendeColetor);
        mServer.createContext("/", this::atendeArquivo);
    }

    public ServidorColetor start() {
        mServer.start();
        return this;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The value to save as the server URL on the settings screen, with getPort as the port. */
    public String getHost() {
        return mServer.getAddress().getAddress().getHostAddress();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void atendeColetor(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                responde(exchange, 405, erroHttp("Método não permitido: " + exchange.getRequestMethod()));
                return;
            }
            String servico = exchange.getRequestURI().getPath().substring(CAMINHO_COLETOR.length());
            Map<String, String> parametros = leParametros(exchange.getRequestURI().getRawQuery());
            JsonObject resposta;
            if (servico.equals("TesteConexao")) {
                resposta = testeConexao(parametros);
            } else if (servico.equals("SincronizaEan")) {
                resposta = sincronizaEan(parametros);
            } else if (servico.equals("ConsultaEanValido")) {
                resposta = consultaEanValido(parametros);
            } else {
                responde(exchange, 404, erroHttp("Serviço não encontrado: " + servico));
                return;
            }
            responde(exchange, 200, resposta);
        } catch (RuntimeException e) {
            responde(exchange, 500, erroHttp(String.valueOf(e)));
        }
    }

    private JsonObject testeConexao(Map<String, String> parametros) {
        JsonObject erro = verificaEmpresa(parametros);
        return erro != null ? erro : envelope(CODIGO_TESTE_CONEXAO_OK, "ok");
    }

    /**
     * First is the page size and UltimoRegistro the number of records the app already holds, so
     * the page is the records from UltimoRegistro on. The page that reaches the end carries
     * Proximo false with code 101 and an empty Retorno (the only form EanDataSourceImpl passes on
     * with no next page); the app then asks once more and gets an empty 101 page, which ends its
     * loop.
     */
    private JsonObject sincronizaEan(Map<String, String> parametros) {
        JsonObject erro = verificaEmpresa(parametros);
        if (erro != null) return erro;
        Integer quantidade = leInteiro(parametros.get("First"));
        Integer ultimoRegistro = parametros.containsKey("UltimoRegistro") ? leInteiro(parametros.get("UltimoRegistro")) : Integer.valueOf(0);
        if (quantidade == null || quantidade <= 0) {
            return envelope(CODIGO_PARAMETRO_INVALIDO, "Parâmetro First inválido: " + parametros.get("First"));
        }
        if (ultimoRegistro == null || ultimoRegistro < 0) {
            return envelope(CODIGO_PARAMETRO_INVALIDO, "Parâmetro UltimoRegistro inválido: " + parametros.get("UltimoRegistro"));
        }

        int total = mEans.size();
        int inicio = Math.min(ultimoRegistro, total);
        int fim = (int) Math.min((long) inicio + quantidade, total);
        JsonArray items = new JsonArray();
        for (String[] ean : mEans.subList(inicio, fim)) items.add(eanJson(ean));
        boolean proximo = fim < total;

        JsonObject dados = new JsonObject();
        dados.addProperty("UltimoRegistro", fim);
        dados.addProperty("Proximo", proximo);
        dados.addProperty("Total", total);
        dados.add("Items", items);
        JsonObject resposta = proximo
                ? envelope(CODIGO_OK, "ok")
                : envelope(CODIGO_SINCRONIZACAO_COMPLETA, "");
        if (!proximo) resposta.addProperty("Aviso", "Todos os registros foram enviados");
        resposta.add("Dados", dados);
        return resposta;
    }

    /** Same match as the app's local lookup (EanDao.loadEanByCodigo): EAN, structured code + size, or sequential code. */
    private JsonObject consultaEanValido(Map<String, String> parametros) {
        JsonObject erro = verificaEmpresa(parametros);
        if (erro != null) return erro;
        String codigo = parametros.get("EAN");
        JsonObject dados = new JsonObject();
        dados.addProperty("Valido", false);
        if (codigo != null) {
            for (String[] ean : mEans) {
                boolean porEstruturado = ean[0] != null && ean[1] != null && codigo.equals(ean[0] + ean[1]);
                if (codigo.equals(ean[2]) || porEstruturado || codigo.equals(ean[5])) {
                    dados.addProperty("Valido", true);
                    dados.addProperty("Descricao", ean[6]);
                    dados.addProperty("Ean", ean[2]);
                    break;
                }
            }
        }
        JsonObject resposta = envelope(CODIGO_OK, "ok");
        resposta.add("Dados", dados);
        return resposta;
    }

    private JsonObject verificaEmpresa(Map<String, String> parametros) {
        String empresa = parametros.get("Empresa");
        if (empresa != null && mEmpresas.contains(empresa.trim())) return null;
        return envelope(CODIGO_EMPRESA_NAO_ENCONTRADA, "Empresa não encontrada: " + (empresa == null ? "" : empresa));
    }

    private JsonObject eanJson(String[] ean) {
        JsonObject json = new JsonObject();
        // Empty columns are left out, as the app's CSV import stores them as null.
        for (int i = 0; i < COLUNAS_EAN.length; i++) json.addProperty(COLUNAS_EAN[i], ean[i]);
        return json;
    }

    private static JsonObject envelope(int codigo, String retorno) {
        JsonObject json = new JsonObject();
        json.addProperty("CodigoRetorno", codigo);
        json.addProperty("Retorno", retorno);
        return json;
    }

    /** HTTP error bodies are read by the app as {"message": ...} (GenericErrorMessage). */
    private static JsonObject erroHttp(String mensagem) {
        JsonObject json = new JsonObject();
        json.addProperty("message", mensagem);
        return json;
    }

    private void responde(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] corpo = mGson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(corpo);
        }
    }

    /** Serves a file of the folder by its path under "/", e.g. GET /base.zip. */
    private void atendeArquivo(HttpExchange exchange) throws IOException {
        try {
            File arquivo = null;
            if (mPastaArquivos != null) {
                File pedido = new File(mPastaArquivos, exchange.getRequestURI().getPath()).getCanonicalFile();
                if (pedido.isFile() && pedido.getPath().startsWith(mPastaArquivos.getPath() + File.separator)) arquivo = pedido;
            }
            if (!"GET".equals(exchange.getRequestMethod()) || arquivo == null) {
                byte[] corpo = ("Arquivo não encontrado: " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(404, corpo.length);
                exchange.getResponseBody().write(corpo);
                return;
            }
            String nome = arquivo.getName().toLowerCase();
            exchange.getResponseHeaders().set("Content-Type", nome.endsWith(".zip") ? "application/zip"
                    : nome.endsWith(".csv") ? "text/csv" : "application/octet-stream");
            exchange.sendResponseHeaders(200, arquivo.length());
            Files.copy(arquivo.toPath(), exchange.getResponseBody());
        } finally {
            exchange.close();
        }
    }

    /** Comma-separated, '"' quotes ("" inside quotes is one '"'), UTF-8, blank lines skipped. */
    private static List<String[]> leEans(File csv) throws IOException {
        List<String[]> eans = new ArrayList<>();
        List<String> linhas = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        for (int n = 0; n < linhas.size(); n++) {
            if (linhas.get(n).trim().isEmpty()) continue;
            List<String> colunas = separaColunas(linhas.get(n));
            if (colunas.size() < COLUNAS_EAN.length) {
                throw new IOException(csv + " linha " + (n + 1) + ": esperadas " + COLUNAS_EAN.length
                        + " colunas, lidas " + colunas.size());
            }
            String[] ean = new String[COLUNAS_EAN.length];
            for (int i = 0; i < ean.length; i++) {
                String valor = colunas.get(i).trim();
                ean[i] = valor.isEmpty() ? null : valor;
            }
            eans.add(ean);
        }
        return eans;
    }

    private static List<String> separaColunas(String linha) {
        List<String> colunas = new ArrayList<>();
        StringBuilder atual = new StringBuilder();
        boolean entreAspas = false;
        for (int i = 0; i < linha.length(); i++) {
            char c = linha.charAt(i);
            if (c == '"' && entreAspas && i + 1 < linha.length() && linha.charAt(i + 1) == '"') {
                atual.append('"');
                i++;
            } else if (c == '"') {
                entreAspas = !entreAspas;
            } else if (c == ',' && !entreAspas) {
                colunas.add(atual.toString());
                atual.setLength(0);
            } else {
                atual.append(c);
            }
        }
        colunas.add(atual.toString());
        return colunas;
    }

    private static Map<String, String> leParametros(String query) throws UnsupportedEncodingException {
        Map<String, String> parametros = new HashMap<>();
        if (query == null) return parametros;
        for (String par : query.split("&")) {
            if (par.isEmpty()) continue;
            int igual = par.indexOf('=');
            String nome = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            parametros.put(URLDecoder.decode(nome, "UTF-8"), URLDecoder.decode(valor, "UTF-8"));
        }
        return parametros;
    }

    private static Integer leInteiro(String valor) {
        try {
            return valor == null ? null : Integer.valueOf(valor.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** java -cp gson.jar:. com.lanneno.stubserver.ServidorColetor --port 8085 --empresa 1 --ean ean.csv --files dir */
    public static void main(String[] args) throws IOException {
        int porta = 0;
        List<String> empresas = new ArrayList<>();
        File eanCsv = null;
        File pastaArquivos = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": porta = Integer.parseInt(args[i + 1]); break;
                case "--empresa": for (String e : args[i + 1].split(",")) empresas.add(e); break;
                case "--ean": eanCsv = new File(args[i + 1]); break;
                case "--files": pastaArquivos = new File(args[i + 1]); break;
                default: throw new IllegalArgumentException("Opção desconhecida: " + args[i]);
            }
        }
        if (args.length % 2 != 0) throw new IllegalArgumentException("Valor faltando para: " + args[args.length - 1]);
        ServidorColetor servidor = new ServidorColetor(porta, empresas, eanCsv, pastaArquivos).start();
        System.out.println("ServidorColetor: http://" + servidor.getHost() + ":" + servidor.getPort() + CAMINHO_COLETOR
                + " empresas " + empresas + ", " + servidor.mEans.size() + " EANs");
    }
}
