// Stand-in for the host's reference to a parameter: its name.
package com.st.microxplorer.mcu;

public class RefParameter {
	private final String name;

	public RefParameter(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
