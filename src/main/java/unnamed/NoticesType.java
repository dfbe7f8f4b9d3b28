/*
 * Gson type token for ArrayList<String>, used when parsing notice lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class NoticesType extends TypeToken<ArrayList<String>> {

	final NoticesTask owner;
	NoticesType(NoticesTask owner) {
		super();
		this.owner = owner;
	}
	
}
