// Stand-in for the host's plug-in registry: creates the plug-in registered for an IP.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.util.LinkedHashMap;
import java.util.Map;

public class IpPluginManagement {
	private static final Map<String, Class<?>> plugins = new LinkedHashMap<>();

	public static void registerViewForDebug(Class<?> pluginClass, String ipMatch) {
		plugins.put(ipMatch, pluginClass);
	}

	/** Creates the plug-in whose pattern matches the IP's instance name and hands it that IP. */
	public static IPUIPlugin createPlugin(IP ip) throws ReflectiveOperationException {
		for (Map.Entry<String, Class<?>> entry : plugins.entrySet()) {
			if (ip.getInstanceName().matches(entry.getKey())) {
				IPUIPlugin plugin = (IPUIPlugin) entry.getValue().getDeclaredConstructor().newInstance();
				plugin.ip = ip;
				return plugin;
			}
		}
		return null;
	}
}
