/*
 * Stand-in for the app's web service, which can't be had here. It answers, over HTTP on this
 * machine, the GET paths the app calls under Propriedades.getLinkServicos() ("/wps"), with the
 * fields the app reads, computed from its own state: garages, tickets, a card vault, prepaid cards,
 * credenciados, recurring registrations and the payments of each device. That state starts from
 * servidor/dados.json. It also serves the information page (getLinkInfo()) and plain logos.
 *
 * Run: mvn -q compile exec:java@server [-Dporta=PORT]   (port 8080 by default)
 */
package servidor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ServidorWps {

    static class Garagem {
        String key, nome;
        boolean prepago, credenciados, solicitarCodigoSeguranca, permiteRecorrencia;
        double latitude, longitude;
        long primeiraHora, horaAdicional, toleranciaMinutos;
        TreeMap<Long, Long> valoresRecarga;
        List<String> avisos;
        List<JsonObject> setores;
    }

    static class Ticket {
        String codigo, garagem;
        long entradaMinutosAtras, pago, entrada, saidaAte;
    }

    static class CartaoPrePago {
        String numero, garagem, titular;
        long saldo;
    }

    static class Movimentacao {
        String tipo;
        long minutosAtras, data, valor, bonus;
    }

    static class Credenciado {
        String garagem, matricula, nome, cpf, senha, token;
        long saldo;
        List<Movimentacao> movimentacoes;
    }

    static class Dados {
        String chave;
        List<Garagem> garagens;
        List<Ticket> tickets;
        List<CartaoPrePago> cartoesPrePagos;
        List<Credenciado> credenciados;
    }

    /** A card in the vault: what criptografarCartao was given. */
    static class CartaoCofre {
        String numero, validade, portador;
    }

    /** A device registered for recurring ticket payment. */
    static class Recorrente {
        String token, email, senhaMd5;
    }

    private final Dados dados;
    private final Map<String, CartaoCofre> cofre = new HashMap<>();
    private final Map<String, Recorrente> recorrentes = new HashMap<>();
    private final Map<String, JsonArray> pagamentos = new HashMap<>();
    private final Map<String, JsonObject> transacoes = new HashMap<>();
    private HttpServer http;

    public ServidorWps() {
        try (InputStream in = ServidorWps.class.getResourceAsStream("dados.json")) {
            dados = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Dados.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        long agora = System.currentTimeMillis();
        for (Ticket t : dados.tickets) {
            t.entrada = agora - t.entradaMinutosAtras * 60000;
        }
        for (Credenciado c : dados.credenciados) {
            for (Movimentacao m : c.movimentacoes) {
                m.data = agora - m.minutosAtras * 60000;
            }
        }
    }

    /** Starts on the given port of this machine (0 picks a free one) and returns the port. */
    public int iniciar(int porta) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        http.createContext("/wps", this::atender);
        http.start();
        return http.getAddress().getPort();
    }

    public void parar() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int porta = new ServidorWps().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Servidor em http://localhost:" + porta + "/wps");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void atender(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getRawPath().substring("/wps/".length()).replaceAll("/+$", "");
        String[] partes = caminho.split("/", -1);
        // A value runs up to the next parameter name, since the app sends values such as a
        // CNPJ with its "/" as they were typed.
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 1; i + 1 < partes.length; ) {
            int j = i + 2;
            while (j < partes.length && !NOMES.contains(partes[j])) {
                j++;
            }
            String valor = String.join("/", java.util.Arrays.copyOfRange(partes, i + 1, j));
            p.put(partes[i], URLDecoder.decode(valor.replace("+", "%2B"), "UTF-8"));
            i = j;
        }
        String query = troca.getRequestURI().getRawQuery();
        if (query != null) {
            for (String par : query.split("&")) {
                String[] kv = par.split("=", 2);
                p.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        if (p.containsKey("portador")) {
            p.put("portador", p.get("portador").replace('+', ' '));
        }
        try {
            if (partes[0].equals("informacoes")) {
                responder(troca, 200, "text/html; charset=utf-8", pagina().getBytes(StandardCharsets.UTF_8));
            } else if (partes[0].equals("logo")) {
                try (InputStream in = ServidorWps.class.getResourceAsStream("logo.png")) {
                    responder(troca, 200, "image/png", in.readAllBytes());
                }
            } else if (!chaveCerta(partes[0], p)) {
                responder(troca, 403, "text/plain", "apiKey".getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject resposta = rota(partes[0], p);
                if (resposta == null) {
                    responder(troca, 404, "text/plain", new byte[0]);
                } else {
                    responder(troca, 200, "application/json; charset=utf-8", resposta.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            responder(troca, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void responder(HttpExchange troca, int status, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    private String pagina() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Informações</title></head><body><h1>Informações</h1>");
        for (Garagem g : dados.garagens) {
            html.append("<h2>").append(g.nome).append("</h2><p>Primeira hora: ").append(reais(g.primeiraHora))
                    .append("; hora adicional: ").append(reais(g.horaAdicional)).append("; tolerância de ")
                    .append(g.toleranciaMinutos).append(" minutos.</p>");
        }
        return html.append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- apiKey

    private static final java.util.Set<String> NOMES = new java.util.HashSet<>(java.util.Arrays.asList(
            "codigoDeBarras", "udid", "anid", "valor", "cartaoDeCredito", "cartaoCriptografado", "validade",
            "codigoDeSeguranca", "enderecoIP", "cpfCnpj", "ativarRecorrente", "email", "senha", "bandeira",
            "idTransacao", "portador", "apiKey", "cartao", "numeroCartao", "numeroDoCartao", "chaveGaragem",
            "matricula", "hashSenha", "cpf", "localExibicao", "garagemId"));

    /** The values, in order, that the app joins with the secret and hashes (SHA1) as apiKey. */
    private static final Map<String, String[]> CHAVE = new HashMap<>();

    static {
        String[] udid = {"udid"};
        for (String r : new String[] {"consultarGaragens", "consultarGaragensCargaCreditos", "obterLatLngGaragens", "consultarTicket"}) {
            CHAVE.put(r, udid);
        }
        CHAVE.put("consultarPagamentosComPrepagos", new String[] {"anid"});
        CHAVE.put("consultarPagamentos", new String[] {"anid"});
        for (String r : new String[] {"consultarCredenciado", "obterValoresRecarga", "obterAvisosExibicao", "obterEstatisticas"}) {
            CHAVE.put(r, new String[] {"chaveGaragem"});
        }
        for (String r : new String[] {"autenticarCredenciado", "consultarSaldo", "consultarExtrato"}) {
            CHAVE.put(r, new String[] {"matricula", "senha", "chaveGaragem"});
        }
        CHAVE.put("cadastrarSenha", new String[] {"chaveGaragem", "senha", "cpf", "email"});
        CHAVE.put("carregarCredenciado", new String[] {"chaveGaragem", "bandeira", "enderecoIP", "idTransacao", "udid"});
        CHAVE.put("criptografarCartao", new String[] {"numeroDoCartao", "validade", "udid"});
        CHAVE.put("consultarCartao", new String[] {"cartao", "chaveGaragem", "udid"});
        CHAVE.put("consultarValoresRecarga", new String[] {"cartao", "chaveGaragem", "udid"});
        CHAVE.put("creditarCartao", new String[] {"numeroCartao", "chaveGaragem", "valor", "cartaoDeCredito", "validade", "bandeira",
                "codigoDeSeguranca", "enderecoIP", "cpfCnpj", "idTransacao", "udid"});
        CHAVE.put("pagarTicket", new String[] {"udid", "enderecoIP", "email", "senha"});
        CHAVE.put("pagarRecorrente", new String[] {"udid", "senha"});
    }

    private boolean chaveCerta(String rota, Map<String, String> p) {
        String[] campos = CHAVE.get(rota);
        if (campos == null) {
            return true;
        }
        StringBuilder texto = new StringBuilder();
        for (String campo : campos) {
            if (p.containsKey(campo)) {
                texto.append(p.get(campo));
            }
        }
        return sha1(texto + dados.chave).equalsIgnoreCase(p.get("apiKey"));
    }

    // ---------------------------------------------------------------- routes

    private JsonObject rota(String rota, Map<String, String> p) {
        switch (rota) {
            case "consultarGaragens":
                return objeto("consulta", garagens(false));
            case "consultarGaragensCargaCreditos":
                return objeto("consulta", garagens(true));
            case "obterLatLngGaragens":
                return latLngGaragens();
            case "consultarCredenciado":
                return consultarCredenciado(p);
            case "autenticarCredenciado":
                return autenticarCredenciado(p);
            case "cadastrarSenha":
                return cadastrarSenha(p);
            case "obterValoresRecarga":
                return obterValoresRecarga(p);
            case "obterAvisosExibicao":
                return obterAvisos(p);
            case "carregarCredenciado":
                return transacao(p, () -> carregarCredenciado(p));
            case "consultarExtrato":
                return consultarExtrato(p);
            case "consultarSaldo":
                return consultarSaldo(p);
            case "obterEstatisticas":
                return obterEstatisticas(p);
            case "criptografarCartao":
                return criptografarCartao(p);
            case "consultarTicket":
                return objeto("consulta", consultarTicket(p));
            case "pagarTicket":
            case "pagarRecorrente":
                return transacao(p, () -> objeto("pagamento", pagarTicket(rota, p)));
            case "consultarPagamentosComPrepagos":
                return objeto("pagamentos", historico(p.get("anid"), true));
            case "consultarPagamentos":
                return objeto("pagamentos", historico(p.get("anid"), false));
            case "consultarCartao":
                return objeto("consulta", consultarCartao(p));
            case "consultarValoresRecarga":
                return objeto("consulta", consultarValoresRecarga(p));
            case "creditarCartao":
                return transacao(p, () -> objeto("consulta", creditarCartao(p)));
            default:
                return null;
        }
    }

    private JsonArray garagens(boolean credenciados) {
        JsonArray lista = new JsonArray();
        for (Garagem g : dados.garagens) {
            if (credenciados ? g.credenciados : g.prepago) {
                JsonObject o = new JsonObject();
                o.addProperty("garagem", g.nome);
                o.addProperty("key", g.key);
                o.addProperty("logoLink", logo(g));
                lista.add(o);
            }
        }
        return lista;
    }

    private JsonObject latLngGaragens() {
        JsonArray lista = new JsonArray();
        for (Garagem g : dados.garagens) {
            JsonObject o = new JsonObject();
            o.addProperty("garagem", g.nome);
            o.addProperty("latitude", g.latitude);
            o.addProperty("longitude", g.longitude);
            lista.add(o);
        }
        return objeto("latLngGaragensList", lista);
    }

    // ---- credenciados

    private Credenciado credenciado(Map<String, String> p) {
        for (Credenciado c : dados.credenciados) {
            if (c.garagem.equals(p.get("chaveGaragem")) && c.matricula.equals(p.get("matricula"))) {
                return c;
            }
        }
        return null;
    }

    /** The credenciado whose token the app sends, base64-encoded, under the given name. */
    private Credenciado credenciadoAutenticado(Map<String, String> p, String campo) {
        Credenciado c = credenciado(p);
        return c != null && c.token != null && c.token.equals(base64(p.get(campo))) ? c : null;
    }

    private JsonObject consultarCredenciado(Map<String, String> p) {
        Credenciado c = credenciado(p);
        if (c == null) {
            return erro("Matrícula não encontrada nesta garagem!");
        }
        JsonObject o = new JsonObject();
        o.addProperty("nome", c.nome);
        o.addProperty("senhaCadastrada", c.senha != null);
        return objeto("credenciado", o);
    }

    private JsonObject autenticarCredenciado(Map<String, String> p) {
        Credenciado c = credenciado(p);
        if (c == null || c.senha == null || !c.senha.equals(base64(p.get("senha")))) {
            return erro("Matrícula ou senha inválida!");
        }
        if (c.token == null) {
            c.token = sha1(c.garagem + c.matricula + System.nanoTime());
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", c.token);
        return o;
    }

    /** E-mail confirmation belongs to a sign-in service and is not rebuilt: the password counts as confirmed. */
    private JsonObject cadastrarSenha(Map<String, String> p) {
        Credenciado c = credenciado(p);
        if (c == null) {
            return erro("Matrícula não encontrada nesta garagem!");
        }
        if (c.cpf != null && !c.cpf.equals(p.get("cpf"))) {
            return erro("O CPF não confere com o cadastro da matrícula!");
        }
        c.senha = base64(p.get("senha"));
        c.token = null;
        JsonObject o = new JsonObject();
        o.addProperty("hash", sha1(c.matricula + c.senha));
        return objeto("cadastro", o);
    }

    private JsonObject obterValoresRecarga(Map<String, String> p) {
        Garagem g = garagem(p.get("chaveGaragem"));
        JsonObject valores = new JsonObject();
        if (g != null) {
            g.valoresRecarga.forEach((valor, bonus) -> valores.addProperty(String.valueOf(valor), bonus));
        }
        return objeto("valores", valores);
    }

    private JsonObject obterAvisos(Map<String, String> p) {
        Garagem g = garagem(p.get("chaveGaragem"));
        JsonArray avisos = new JsonArray();
        if (g != null && "PRE_RECARGA".equals(p.get("localExibicao"))) {
            g.avisos.forEach(avisos::add);
        }
        return objeto("avisos", avisos);
    }

    private JsonObject carregarCredenciado(Map<String, String> p) {
        Credenciado c = credenciadoAutenticado(p, "hashSenha");
        Garagem g = garagem(p.get("chaveGaragem"));
        if (c == null) {
            return erro("Credenciado não autenticado. Remova-o e adicione de novo.");
        }
        Long bonus = g.valoresRecarga.get(Long.parseLong(p.get("valor")));
        if (bonus == null) {
            return erro("Valor de recarga inválido!");
        }
        String recusa = autorizar(p, g);
        if (recusa != null) {
            return erro(recusa);
        }
        long valor = Long.parseLong(p.get("valor"));
        c.saldo += valor + bonus;
        Movimentacao m = new Movimentacao();
        m.tipo = "RECARGA";
        m.data = System.currentTimeMillis();
        m.valor = valor;
        m.bonus = bonus;
        c.movimentacoes.add(0, m);
        String comprovante = comprovante(g, "Carga de crédito", "Matrícula: " + c.matricula, valor, bonus);
        JsonObject pagamento = pagamento("CARGA_CREDITO", g, valor);
        pagamento.addProperty("matricula", c.matricula);
        registrar(p.get("udid"), pagamento);
        JsonObject o = new JsonObject();
        o.addProperty("matricula", c.matricula.matches("\\d+") ? Long.valueOf(c.matricula) : null);
        o.addProperty("comprovante", comprovante);
        o.addProperty("rps", "RPS-" + p.get("idTransacao").hashCode());
        return objeto("recarga", o);
    }

    private JsonObject consultarExtrato(Map<String, String> p) {
        Credenciado c = credenciadoAutenticado(p, "senha");
        if (c == null) {
            return erro("Credenciado não autenticado. Remova-o e adicione de novo.");
        }
        JsonArray movimentacoes = new JsonArray();
        c.movimentacoes.sort((a, b) -> Long.compare(b.data, a.data));
        for (Movimentacao m : c.movimentacoes) {
            JsonObject o = new JsonObject();
            o.addProperty("tipo", m.tipo);
            o.addProperty("data", m.data);
            o.addProperty("valor", m.valor / 100.0);
            o.addProperty("bonus", m.bonus / 100.0);
            movimentacoes.add(o);
        }
        JsonObject extrato = new JsonObject();
        extrato.addProperty("saldo", c.saldo / 100.0);
        extrato.add("movimentacoes", movimentacoes);
        return objeto("extrato", extrato);
    }

    private JsonObject consultarSaldo(Map<String, String> p) {
        Credenciado c = credenciadoAutenticado(p, "senha");
        if (c == null) {
            return erro("Credenciado não autenticado. Remova-o e adicione de novo.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("saldo", c.saldo);
        return o;
    }

    private JsonObject obterEstatisticas(Map<String, String> p) {
        Garagem g = garagem(p.get("chaveGaragem"));
        if (g == null) {
            return erro("Garagem não encontrada!");
        }
        JsonArray setores = new JsonArray();
        for (JsonObject s : g.setores) {
            JsonObject setor = s.deepCopy();
            JsonArray tabela = new JsonArray();
            tabela.add(preco("Primeira hora", g.primeiraHora));
            tabela.add(preco("Hora adicional", g.horaAdicional));
            setor.add("tabelaPreco", tabela);
            setores.add(setor);
        }
        return objeto("json", objeto("setores", setores));
    }

    private static JsonObject preco(String detalhe, long valor) {
        JsonObject o = new JsonObject();
        o.addProperty("detalhe", detalhe);
        o.addProperty("valor", valor);
        return o;
    }

    // ---- card vault

    private JsonObject criptografarCartao(Map<String, String> p) {
        String numero = p.get("numeroDoCartao");
        String validade = p.get("validade");
        JsonObject o = new JsonObject();
        String recusa = cartaoInvalido(numero, validade);
        if (recusa == null) {
            o.addProperty("cartaoCriptografado", guardar(numero, validade, p.get("portador")));
            o.addProperty("mensagem", "");
        } else {
            o.addProperty("cartaoCriptografado", "");
            o.addProperty("mensagem", recusa);
        }
        return objeto("retornoCriptografarCartao", o);
    }

    /** Keeps the card in the vault under a token that is the same for the same card. */
    private String guardar(String numero, String validade, String portador) {
        CartaoCofre cartao = new CartaoCofre();
        cartao.numero = numero;
        cartao.validade = validade;
        cartao.portador = portador;
        String token = sha1(numero + validade).substring(0, 32);
        cofre.put(token, cartao);
        return token;
    }

    /** Why a card number and MMYYYY expiry can't be charged, or null when they can. */
    private static String cartaoInvalido(String numero, String validade) {
        if (numero == null || !numero.matches("\\d{12,19}") || !luhn(numero)) {
            return "Número de cartão inválido!";
        }
        if (validade == null || !validade.matches("(0[1-9]|1[0-2])\\d{4}")) {
            return "Validade inválida!";
        }
        Calendar hoje = Calendar.getInstance();
        int mes = Integer.parseInt(validade.substring(0, 2)), ano = Integer.parseInt(validade.substring(2));
        if (ano * 12 + mes < hoje.get(Calendar.YEAR) * 12 + hoje.get(Calendar.MONTH) + 1) {
            return "Cartão vencido!";
        }
        return null;
    }

    private static boolean luhn(String numero) {
        int soma = 0;
        for (int i = numero.length() - 1, dobro = 0; i >= 0; i--, dobro ^= 1) {
            int d = (numero.charAt(i) - '0') << dobro;
            soma += d > 9 ? d - 9 : d;
        }
        return soma % 10 == 0;
    }

    /**
     * Authorises a charge on the typed card (cartaoDeCredito, validade) or on a vault token
     * (cartaoCriptografado), asking for the security code where the garage does. Returns why it
     * was refused, or null.
     */
    private String autorizar(Map<String, String> p, Garagem g) {
        String numero = p.get("cartaoDeCredito"), validade = p.get("validade");
        if (p.containsKey("cartaoCriptografado")) {
            CartaoCofre cartao = cofre.get(p.get("cartaoCriptografado"));
            if (cartao == null) {
                return "Cartão não encontrado. Cadastre-o de novo.";
            }
            numero = cartao.numero;
            validade = cartao.validade;
        }
        String recusa = cartaoInvalido(numero, validade);
        if (recusa != null) {
            return recusa;
        }
        String codigo = p.get("codigoDeSeguranca");
        if (g.solicitarCodigoSeguranca && (codigo == null || !codigo.matches("\\d{3,4}"))) {
            return "Código de segurança inválido!";
        }
        return null;
    }

    // ---- tickets

    private Ticket ticket(String codigo) {
        String doze = codigo.replaceAll(".*(\\d{12})", "$1");
        for (Ticket t : dados.tickets) {
            if (t.codigo.equals(doze)) {
                return t;
            }
        }
        return null;
    }

    /** The fee from entry until the given instant; within the exit deadline, what was paid. */
    private long tarifa(Ticket t, long instante) {
        if (instante <= t.saidaAte) {
            return t.pago;
        }
        Garagem g = garagem(t.garagem);
        long minutos = (instante - t.entrada) / 60000;
        if (minutos <= g.toleranciaMinutos) {
            return 0;
        }
        long horasAdicionais = Math.max(0, (minutos - 1) / 60);
        return g.primeiraHora + horasAdicionais * g.horaAdicional;
    }

    private JsonObject consultarTicket(Map<String, String> p) {
        Ticket t = ticket(p.get("codigoDeBarras"));
        JsonObject o = new JsonObject();
        if (t == null) {
            o.addProperty("ticketValido", false);
            o.addProperty("mensagemValidacao", "Ticket " + p.get("codigoDeBarras") + " não encontrado.");
            return o;
        }
        Garagem g = garagem(t.garagem);
        long agora = System.currentTimeMillis();
        Recorrente r = recorrentes.get(p.get("udid"));
        o.addProperty("ticketValido", true);
        o.addProperty("recorrente", r != null);
        o.addProperty("solicitarCodigoSeguranca", g.solicitarCodigoSeguranca);
        o.addProperty("cartaoMascarado", r == null ? "" : "**** **** **** " + cofre.get(r.token).numero.replaceAll(".*(.{4})", "$1"));
        o.addProperty("dataDeEntrada", t.entrada);
        o.addProperty("permiteRecorrencia", g.permiteRecorrencia);
        o.addProperty("tarifa", tarifa(t, agora));
        o.addProperty("tarifaPaga", t.pago);
        o.addProperty("imagemLink", logo(g));
        o.addProperty("garagem", g.nome);
        o.addProperty("dataConsulta", agora);
        return o;
    }

    private JsonObject pagarTicket(String rota, Map<String, String> p) {
        String codigo = p.get("codigoDeBarras");
        Ticket t = ticket(codigo);
        String udid = p.get("udid");
        JsonObject o = new JsonObject();
        o.addProperty("numeroTicket", codigo);
        o.addProperty("comprovante", "");
        o.add("dataHoraSaida", JsonNull.INSTANCE);
        String recusa = null;
        Recorrente r = recorrentes.get(udid);
        long consulta = consulta(p.get("idTransacao"), udid + codigo);
        long valor = Long.parseLong(p.get("valor"));
        if (t == null) {
            recusa = "Ticket não encontrado.";
        } else if (consulta < 0 || System.currentTimeMillis() - consulta > 15 * 60000
                || valor != tarifa(t, consulta) - t.pago || valor <= 0) {
            recusa = "O valor do ticket mudou. Consulte o ticket de novo.";
        } else if (rota.equals("pagarRecorrente")) {
            if (r == null || !r.senhaMd5.equals(p.get("senha"))) {
                recusa = "Senha do pagamento recorrente inválida!";
            } else {
                p.put("cartaoCriptografado", r.token);
            }
        }
        Garagem g = t == null ? null : garagem(t.garagem);
        if (recusa == null) {
            recusa = autorizar(p, g);
        }
        if (recusa != null) {
            o.addProperty("ticketPago", false);
            o.addProperty("mensagem", recusa);
            return o;
        }
        if ("1".equals(p.get("ativarRecorrente")) && g.permiteRecorrencia) {
            Recorrente novo = new Recorrente();
            novo.token = guardar(p.get("cartaoDeCredito"), p.get("validade"), p.get("portador"));
            novo.email = p.get("email");
            novo.senhaMd5 = p.get("senha");
            recorrentes.put(udid, novo);
        }
        t.pago += valor;
        t.saidaAte = System.currentTimeMillis() + g.toleranciaMinutos * 60000;
        JsonObject pagamento = pagamento("TICKET", g, valor);
        pagamento.addProperty("ticket", t.codigo);
        pagamento.addProperty("permanencia", t.entrada);
        registrar(udid, pagamento);
        o.addProperty("ticketPago", true);
        o.addProperty("mensagem", "Pagamento aprovado");
        o.addProperty("comprovante", comprovante(g, "Pagamento de ticket", "Ticket: " + t.codigo, valor, 0));
        o.addProperty("dataHoraSaida", t.saidaAte);
        return o;
    }

    /** The dataConsulta that starts an idTransacao ending with the given text, or -1. */
    private static long consulta(String idTransacao, String fim) {
        if (idTransacao == null || !idTransacao.endsWith(fim)) {
            return -1;
        }
        try {
            return Long.parseLong(idTransacao.substring(0, idTransacao.length() - fim.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- prepaid cards

    private CartaoPrePago cartaoPrePago(Map<String, String> p, String campo) {
        for (CartaoPrePago c : dados.cartoesPrePagos) {
            if (c.numero.equals(p.get(campo)) && c.garagem.equals(p.get("chaveGaragem"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject consultarCartao(Map<String, String> p) {
        CartaoPrePago c = cartaoPrePago(p, "cartao");
        JsonObject o = new JsonObject();
        o.addProperty("cartaoValido", c != null);
        o.addProperty("titular", c == null ? "" : c.titular);
        o.addProperty("cartao", p.get("cartao"));
        o.addProperty("saldo", c == null ? "" : String.format(java.util.Locale.US, "%.2f", c.saldo / 100.0));
        return o;
    }

    private JsonObject consultarValoresRecarga(Map<String, String> p) {
        CartaoPrePago c = cartaoPrePago(p, "cartao");
        Garagem g = garagem(p.get("chaveGaragem"));
        JsonObject o = new JsonObject();
        o.addProperty("cartaoValido", c != null);
        o.addProperty("mensagem", c == null ? "Cartão " + p.get("cartao") + " não encontrado nesta garagem." : "");
        o.addProperty("solicitarCodigoSeguranca", g != null && g.solicitarCodigoSeguranca);
        o.addProperty("dataConsulta", System.currentTimeMillis());
        JsonArray valores = new JsonArray();
        if (g != null) {
            g.valoresRecarga.keySet().forEach(valores::add);
        }
        o.add("valores", valores);
        return o;
    }

    private JsonObject creditarCartao(Map<String, String> p) {
        CartaoPrePago c = cartaoPrePago(p, "numeroCartao");
        Garagem g = garagem(p.get("chaveGaragem"));
        JsonObject o = new JsonObject();
        o.addProperty("comprovante", "");
        String recusa;
        Long bonus = null;
        if (c == null) {
            recusa = "Cartão pré-pago não encontrado.";
        } else if ((bonus = g.valoresRecarga.get(Long.parseLong(p.get("valor")))) == null) {
            recusa = "Valor de recarga inválido!";
        } else {
            recusa = autorizar(p, g);
        }
        o.addProperty("pagamentoAceito", recusa == null);
        o.addProperty("mensagem", recusa);
        if (recusa == null) {
            long valor = Long.parseLong(p.get("valor"));
            c.saldo += valor + bonus;
            JsonObject pagamento = pagamento("CARTAO_DEBITO", g, valor);
            pagamento.addProperty("cartao", c.numero);
            registrar(p.get("udid"), pagamento);
            o.addProperty("comprovante", comprovante(g, "Recarga de cartão pré-pago", "Cartão: " + c.numero, valor, bonus));
        }
        return o;
    }

    // ---- payments

    private JsonObject pagamento(String tipo, Garagem g, long valor) {
        JsonObject o = new JsonObject();
        o.addProperty("tipo", tipo);
        o.addProperty("estaticonamento", g.nome);
        o.addProperty("linkLogoGaragem", logo(g));
        o.addProperty("data", System.currentTimeMillis());
        o.addProperty("valorPago", valor);
        return o;
    }

    private void registrar(String udid, JsonObject pagamento) {
        pagamentos.computeIfAbsent(udid, k -> new JsonArray()).add(pagamento);
    }

    private JsonArray historico(String udid, boolean comPrePagos) {
        JsonArray lista = new JsonArray();
        for (JsonElement e : pagamentos.getOrDefault(udid, new JsonArray())) {
            if (comPrePagos || e.getAsJsonObject().get("tipo").getAsString().equals("TICKET")) {
                lista.add(e);
            }
        }
        return lista;
    }

    /** Answers a repeated idTransacao with its first answer, so a retry charges nothing twice. */
    private JsonObject transacao(Map<String, String> p, java.util.function.Supplier<JsonObject> acao) {
        String id = p.get("idTransacao");
        JsonObject anterior = transacoes.get(id);
        if (anterior != null) {
            return anterior;
        }
        JsonObject resposta = acao.get();
        if (!resposta.has("erro") && !resposta.toString().contains("\"pagamentoAceito\":false")
                && !resposta.toString().contains("\"ticketPago\":false")) {
            transacoes.put(id, resposta);
        }
        return resposta;
    }

    // ---------------------------------------------------------------- helpers

    private Garagem garagem(String key) {
        for (Garagem g : dados.garagens) {
            if (g.key.equals(key)) {
                return g;
            }
        }
        return null;
    }

    private String logo(Garagem g) {
        int porta = http.getAddress().getPort();
        return "http://localhost:" + porta + "/wps/logo/" + g.key + ".png";
    }

    private static String comprovante(Garagem g, String titulo, String linha, long valor, long bonus) {
        return titulo + "\n" + g.nome + "\n" + linha + "\nValor: " + reais(valor)
                + (bonus > 0 ? "\nBônus: " + reais(bonus) : "") + "\nAutorização: " + Long.toHexString(System.nanoTime()).toUpperCase();
    }

    private static String reais(long centavos) {
        return String.format(java.util.Locale.US, "R$ %d,%02d", centavos / 100, centavos % 100);
    }

    private static JsonObject objeto(String chave, JsonElement valor) {
        JsonObject o = new JsonObject();
        o.add(chave, valor);
        return o;
    }

    private static JsonObject erro(String mensagem) {
        JsonObject o = new JsonObject();
        o.addProperty("mensagem", mensagem);
        return objeto("erro", o);
    }

    private static String base64(String texto) {
        try {
            return new String(Base64.getUrlDecoder().decode(texto), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String sha1(String texto) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(texto.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
