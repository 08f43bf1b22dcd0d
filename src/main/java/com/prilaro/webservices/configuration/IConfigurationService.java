/*
 * Declares export and load of configuration as strings, passing a username and password on every
 * call.
 */
package com.prilaro.webservices.configuration;

public interface IConfigurationService {

	public String export(String username, String password, String configLabel);
	
	public String load(String username, String password, String input, String configLabel);
	
	public String export(String username, String password, String[] rootFolderPathes, String[] includeContentTypes, String[] excludeContentTypes);
}
