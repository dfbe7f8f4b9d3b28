package br.com.lorvidor.lorvidor.objetos;

import java.io.Serializable;
import java.util.List;

/**
 * Estatísticas de um determinado setor.
 */
public class EstatisticaSetor implements Serializable {

    /**
     * Nome do setor a que essa estatística se refere.
     */
    private String nome;

    /**
     * Capacidade máxima do setor.
     */
    private long lotacaoMax;

    /**
     * Capacidade atual do setor.
     */
    private long lotacaoCurr;

    /**
     * Previsão de lotação do setor.
     */
    private String previsaoLotacao;

    /**
     * Horário da previsão.
     */
    private String horarioPrevisao;

    /**
     * Tabela de preços do determinado setor.
     */
    private List<TabelaPreco> tabelaPreco;

    /**
     * Recupera nome do setor.
     *
     * @return Nome do setor.
     */
    public String getNome() {
        return nome;
    }

    /**
     * Atualiza nome do setor.
     *
     * @param nome Nome do setor.
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Recupera lotação máxima suportada pelo setor.
     *
     * @return Lotação máxima suportada pelo setor.
     */
    public long getLotacaoMax() {
        return lotacaoMax;
    }

    /**
     * Atualiza lotação máxima suportada pelo setor.
     *
     * @param lotacaoMax Lotação máxima suportada pelo setor.
     */
    public void setLotacaoMax(long lotacaoMax) {
        this.lotacaoMax = lotacaoMax;
    }

    /**
     * Recupera lotação atual do setor.
     *
     * @return Lotação atual do setor.
     */
    public long getLotacaoCurr() {
        return lotacaoCurr;
    }

    /**
     * Atualiza lotação atual do setor.
     *
     * @param lotacaoCurr Lotação atual do setor.
     */
    public void setLotacaoCurr(long lotacaoCurr) {
        // No bound is enforced; a value above lotacaoMax or below zero is stored unchanged.
        this.lotacaoCurr = lotacaoCurr;
    }

    /**
     * Recupera previsão de lotação do setor.
     *
     * @return Previsão de lotação.
     */
    public String getPrevisaoLotacao() {
        return previsaoLotacao;
    }

    /**
     * Atualiza previsão de lotação do setor.
     *
     * @param previsaoLotacao Previsão de lotação.
     */
    public void setPrevisaoLotacao(String previsaoLotacao) {
        // The forecast and its time are kept as free text; nothing here parses or checks them.
        this.previsaoLotacao = previsaoLotacao;
    }

    /**
     * Recupera horário da previsão.
     *
     * @return Horário da previsão.
     */
    public String getHorarioPrevisao() {
        return horarioPrevisao;
    }

    /**
     * Atualiza horário da previsão.
     *
     * @param horarioPrevisao Horário da previsão.
     */
    public void setHorarioPrevisao(String horarioPrevisao) {
        this.horarioPrevisao = horarioPrevisao;
    }

    /**
     * Obtém tabela de preços do determinado setor.
     *
     * @return Tabela de preços do determinado setor.
     */
    public List<TabelaPreco> getTabelaPreco() {
        // Returns the stored list itself, or null if it was never set.
        return tabelaPreco;
    }

    /**
     * Configura tabela de preços do determinado setor.
     *
     * @param tabelaPreco Tabela de preços do determinado setor.
     */
    public void setTabelaPreco(List<TabelaPreco> tabelaPreco) {
        // The list is kept by reference, not copied, so later edits by the caller change this
        // statistic. To serialize, the list instance itself must be serializable; its TabelaPreco
        // entries already are.
        this.tabelaPreco = tabelaPreco;
    }
}
