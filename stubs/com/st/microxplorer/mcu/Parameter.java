// Stand-in for the host's parameter of an IP: its reference, its tab and its value.
package com.st.microxplorer.mcu;

public class Parameter {
	private final RefParameter refParameter;
	private final String tab;
	String value;

	Parameter(String tab, String name, String value) {
		this.refParameter = new RefParameter(name);
		this.tab = tab;
		this.value = value;
	}

	public RefParameter getRefParameter() {
		return refParameter;
	}

	public String getTab() {
		return tab;
	}

	public String getValue() {
		return value;
	}
}
