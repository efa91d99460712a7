// Stand-in for the host's IP instance: its parameters by name, grouped in tabs.
package com.st.microxplorer.mcu;

import com.st.microxplorer.mxsystem.MxSystem;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IP {
	private final String instanceName;
	private final Map<String, Parameter> parameters = new LinkedHashMap<>();

	public IP(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void addParameter(String tab, String name, String value) {
		parameters.put(name, new Parameter(tab, name, value));
	}

	public Collection<Parameter> getParameters() {
		return parameters.values();
	}

	public List<String> getTabs() {
		return parameters.values().stream().map(Parameter::getTab).distinct().toList();
	}

	public String getParameterValue(RefParameter refParameter, String context) {
		return parameters.get(refParameter.getName()).value;
	}

	public void setParameterValueNoFire(String name, String value) {
		parameters.get(name).value = value;
	}

	/** Sets the value, then tells the listeners, with this instance's name as old value. */
	public void setParameterValue(RefParameter refParameter, String value) {
		setParameterValueNoFire(refParameter.getName(), value);
		MxSystem.getMxSystem().firePropertyChange("EventMcuSetIPParameter", instanceName, refParameter);
	}
}
