// Stand-in for the host's view of one parameter: the parameter and the value entered for it.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.Parameter;

public class ParameterProperty {
	private final Parameter parameter;
	private String value;

	public ParameterProperty(Parameter parameter) {
		this.parameter = parameter;
		this.value = parameter.getValue();
	}

	public Parameter getCorrespondingParameter() {
		return parameter;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
