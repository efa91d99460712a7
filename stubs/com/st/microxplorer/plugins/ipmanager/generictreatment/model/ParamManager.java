// Stand-in for the host's manager of an IP's parameters: saved values and configuration state.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Parameter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ParamManager {
	private final IP ip;
	private final Map<String, String> savedValues = new LinkedHashMap<>();
	private boolean configured;

	public ParamManager(IP ip) {
		this.ip = ip;
	}

	public IP getIp() {
		return ip;
	}

	public List<ParameterProperty> getParameterProperties(String tab) {
		return ip.getParameters().stream().filter(p -> p.getTab().equals(tab))
				.map(ParameterProperty::new).collect(Collectors.toList());
	}

	public void saveParameterToBeThenRestored() {
		for (Parameter parameter : ip.getParameters())
			savedValues.put(parameter.getRefParameter().getName(), parameter.getValue());
	}

	public void restoreParameters() {
		savedValues.forEach(ip::setParameterValueNoFire);
	}

	/** Configured when no parameter of the IP is empty. */
	public void setConfigurationState() {
		configured = ip.getParameters().stream().noneMatch(p -> p.getValue().isEmpty());
	}

	public boolean getConfigurationState() {
		return configured;
	}
}
