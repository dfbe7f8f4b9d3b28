/*
 * Gson type token for List<EstatisticaSetor>, created for each request with a reference to the
 * StatisticsTask that uses it.
 */
package unnamed;

import br.com.lorvidor.lorvidor.objetos.EstatisticaSetor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StatisticsType extends TypeToken<List<EstatisticaSetor>> {
	final StatisticsTask owner;

	StatisticsType(StatisticsTask owner) {
		super();
		this.owner = owner;
	}
	
}
