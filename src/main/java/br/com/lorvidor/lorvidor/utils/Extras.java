/*
 * Holds a mutable set of ticket, fare, date, card, garage and receipt values, each with a plain
 * getter and setter. zerarExtras puts most fields back to the values their initializers give,
 * while a few keep their contents through it. Nothing in this class reads KEY or the initialized
 * flag.
 */
package br.com.lorvidor.lorvidor.utils;

import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.Moeda;

import java.util.List;

public class Extras {

    /**
     * It is static, so it is the same key for every instance and carries no per-instance state.
     */
    public static final String KEY = "EXTRAS_JSON";

    //Initialized
    public boolean initialized = false;
    /**
     * Starts as true, unlike the other two flags, and zerarExtras sets it back to true.
     */
    private boolean solitarCodigo = true;
    private boolean permiteRecorrencia = false;
    private boolean aprovado = false;

    private String cartaoMascarado;
    private String ticket;
    private String ticketPago;
    private String pagamento;
    private String rps;
    private String comprovante;
    private String mensagem;
    private String logoLink;
    private String garagem;
    /**
     * zerarExtras does not clear this field, so a value set here outlives a reset.
     */
    private String cartaoDebido;
    /**
     * This field is also kept across zerarExtras.
     */
    private String chaveGaragem;

    /**
     * The currency and both lists below keep their values when zerarExtras runs, so a caller that
     * needs them cleared must set them itself.
     */
    private Moeda moeda;
    private List<Garagem> garagens;
    private List<Moeda> valoresAdicionarCredito;

    /**
     * 0 is both the default and the value zerarExtras writes back to these three fields, so a
     * reset cannot be told apart from a stored 0.
     */
    private long data;
    private long dataSaida;
    private long dataConsulta;
    /**
     * The two int fields follow the same rule: they start at 0 and are reset to 0.
     */
    private int tarifa;
    private int tarifaPaga;

    /**
     * For every field it touches it restores the same value the field initializer gives, so after
     * this call those fields read as in a new instance.
     */
    public void zerarExtras() {
        solitarCodigo = true;
        permiteRecorrencia = false;
        aprovado = false;
        cartaoMascarado = null;
        ticket = null;
        ticketPago = null;
        pagamento = null;
        rps = null;
        comprovante = null;
        mensagem = null;
        logoLink = null;
        garagem = null;
        data = 0;
        dataSaida = 0;
        dataConsulta = 0;
        tarifa = 0;
        tarifaPaga = 0;
    }

    public boolean isSolitarCodigo() {
        return solitarCodigo;
    }

    public void setSolitarCodigo(boolean solitarCodigo) {
        this.solitarCodigo = solitarCodigo;
    }

    public boolean isPermiteRecorrencia() {
        return permiteRecorrencia;
    }

    public void setPermiteRecorrencia(boolean permiteRecorrencia) {
        this.permiteRecorrencia = permiteRecorrencia;
    }

    public boolean isAprovado() {
        return aprovado;
    }

    public void setAprovado(boolean aprovado) {
        this.aprovado = aprovado;
    }

    public String getCartaoMascarado() {
        return cartaoMascarado;
    }

    public void setCartaoMascarado(String cartaoMascarado) {
        this.cartaoMascarado = cartaoMascarado;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicketPago() {
        return ticketPago;
    }

    public void setTicketPago(String ticketPago) {
        this.ticketPago = ticketPago;
    }

    public String getPagamento() {
        return pagamento;
    }

    public void setPagamento(String pagamento) {
        this.pagamento = pagamento;
    }

    public String getRps() {
        return rps;
    }

    public void setRps(String rps) {
        this.rps = rps;
    }

    public String getComprovante() {
        return comprovante;
    }

    public void setComprovante(String comprovante) {
        this.comprovante = comprovante;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public String getGaragem() {
        return garagem;
    }

    public void setGaragem(String garagem) {
        this.garagem = garagem;
    }

    public List<Garagem> getGaragens() {
        return garagens;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getGaragens.
     */
    public void setGaragens(List<Garagem> garagens) {
        this.garagens = garagens;
    }

    public List<Moeda> getValoresAdicionarCredito() {
        return valoresAdicionarCredito;
    }

    /**
     * Like setGaragens, this stores the given list directly, and later changes to it are visible
     * through the getter.
     */
    public void setValoresAdicionarCredito(List<Moeda> valoresAdicionarCredito) {
        this.valoresAdicionarCredito = valoresAdicionarCredito;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public long getDataSaida() {
        return dataSaida;
    }

    public void setDataSaida(long dataSaida) {
        this.dataSaida = dataSaida;
    }

    public long getDataConsulta() {
        return dataConsulta;
    }

    public void setDataConsulta(long dataConsulta) {
        this.dataConsulta = dataConsulta;
    }

    public int getTarifa() {
        return tarifa;
    }

    public void setTarifa(int tarifa) {
        this.tarifa = tarifa;
    }

    public int getTarifaPaga() {
        return tarifaPaga;
    }

    public void setTarifaPaga(int tarifaPaga) {
        this.tarifaPaga = tarifaPaga;
    }

    public String getCartaoDebido() {
        return cartaoDebido;
    }

    public void setCartaoDebido(String cartaoDebido) {
        this.cartaoDebido = cartaoDebido;
    }

    public String getChaveGaragem() {
        return chaveGaragem;
    }

    public void setChaveGaragem(String chaveGaragem) {
        this.chaveGaragem = chaveGaragem;
    }

    public Moeda getMoeda() {
        return moeda;
    }

    /**
     * The currency set here survives zerarExtras, like the two lists.
     */
    public void setMoeda(Moeda moeda) {
        this.moeda = moeda;
    }
}
