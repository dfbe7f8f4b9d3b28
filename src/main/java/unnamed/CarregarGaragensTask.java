package unnamed;

import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.JsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import java.util.List;

/**
 * Carrega as garagens em background.
 * 
 */
public final class CarregarGaragensTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Referencia a classe pai.
     */
    final CartoesDebito cartoesDebito;

    /**
     * Construtor padrão.
     * 
     * @param cartoesDebito Referência a atividade.
     */
    public CarregarGaragensTask(CartoesDebito cartoesDebito) {
        super();
        this.cartoesDebito = cartoesDebito;
    }

    /**
     * Método que é executado em background.
     */
    @Override
    protected final Integer doInBackground(Void... params) {
        return consultarGaragens();
    }

    /**
     * Método executado após a conclusão da tarefa.
     */
    @Override
    protected final void onPostExecute(Integer erro) {
        super.onPostExecute(erro);

        // Fecha o diálogo de progresso
        CartoesDebito.getDialogCancelavel(cartoesDebito).dismiss();

        if (erro != 0) {
            // Apresenta o erro vindo do consultador
            Dialogs.alertaErros(erro, cartoesDebito, CartoesDebito.getAddButton(cartoesDebito));

        } else {
            // Sem problemas, prossegue
            cartoesDebito.telaCartoesDebitoAdicionarCartao();
        }
    }

    /**
     * Faz a conexão ao servidor.
     * 
     * @return Um Integer com o erro retornado: = 0 (Sem erro) -> Garagens guardadas = 9 (Não foi possível consultar as garagens)
     */
    private Integer consultarGaragens() {
        Integer erro = 0;

        try {
            List<Garagem> garagens = JsonHelper.consultarGaragens(cartoesDebito);

            // Guarda as garagens encontradas
            CartoesDebito.getExtras().setGaragens(garagens);

        } catch (WpsRestException e) {
            erro = 9;
        }

        return erro;
    }

    /**
     * Método executado antes da iniciar a nova thread.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Exibe a barra de aguarde do processamento
        CartoesDebito.getDialogCancelavel(cartoesDebito).show();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();

        // Desbloqueia o botão adicionar
        CartoesDebito.getAddButton(cartoesDebito).setEnabled(true);
    }

}
