/*
 * Lists two plugin failure kinds: initialisation and show failures.
 */
package mobi.oneway.export.enums;

public enum PluginErrorType
{
	INIT_FAILED,
	SHOW_FAILED
}
