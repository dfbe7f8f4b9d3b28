/*
 * Preference change handler that shows the new value as the preference summary and accepts the
 * change.
 */
package unnamed;

import android.preference.Preference;

import br.com.lorvidor.lorvidor.menu.Setup;

public final class SetupPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	final Setup setup;

	public SetupPreferenceChangeListener(Setup setup)
	{
		this.setup = setup;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		preference.setSummary(newValue.toString());
		// Returning true tells the preference to store the new value.
		return true;
	}
}
