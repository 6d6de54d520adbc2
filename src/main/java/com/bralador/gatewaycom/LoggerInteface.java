/*
 * Logging contract in which each message method has a form with an explicit details flag and a
 * form without one.
 */
package com.bralador.gatewaycom;

public interface LoggerInteface {

	public void println(String txt, boolean details);

	public void println(String string);

	public void print(String string);

	public void printXml(String string, String xml);

	public void print(String string, boolean details);

	public void printXml(String string, String xml, boolean details);

}
