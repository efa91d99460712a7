/*
 * Parameter names for the three identifiers that get _HEX companions, and the tab name used to
 * find the commissioning parameters view.
 */
package com.st.microxplorer.plugins.ip.lorawan.gui;

/**
 * LORAWAN constants used in different files
 */
public class LORAWANConstants {
	
	public static final String IEEE_OUI= "IEEE_OUI";
	public static final String LORAWAN_DEVICE_EUI = "LORAWAN_DEVICE_EUI";
	public static final String LORAWAN_JOIN_EUI= "LORAWAN_JOIN_EUI";
	public static final String LORAWAN_MIDDLEWARE= "LoRaWAN commissioning";
	
}
