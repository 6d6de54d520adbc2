/*
 * Connective for combining query conditions, with a lowercase text form.
 */
package com.bralador.gatewaycom;

public enum LogicGate {
	
	AND ("and"),
	OR ("or");
	
	private String name;
	private LogicGate(String name){
		this.name = name;
	}
	
	public String  getName(){
		return name;
	}

}
