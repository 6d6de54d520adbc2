/*
 * Writes log text to standard output, but only when the details flag is true. The flagless
 * overloads fall back to the static IS_LOG_WITH_DETAILS, which GatewayAbstractProvider's
 * constructor sets.
 */
package com.bralador.gatewaycom;

public class SystemOutLogger implements LoggerInteface {
	/**
	 * Static and shared by every instance. It defaults to false, so the flagless methods print
	 * nothing until it is set.
	 */
	public static boolean IS_LOG_WITH_DETAILS = false;

	@Override
	public void println(String txt, boolean details) {
		if (details) {
			System.out.println(txt);
		}
	}

	@Override
	public void print(String txt, boolean details) {
		if (details) {
			System.out.print(txt);
		}
	}

	@Override
	public void printXml(String txt, String xml, boolean details) {
		if (details) {

			// Example: "a&lt;b&gt;&#xD;" becomes "a<b>". Because every ";" is removed, semicolons
			// in the XML text are lost too.
			String xmlResult  = xml.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&#xD", "").replaceAll(";", "")  ;
					
					// Passes details on, so the text is printed since details is already known to
					// be true.
					println(txt+ "\n" + xmlResult  , details);
		}
	}

	@Override
	public void println(String txt) {
		println(txt, IS_LOG_WITH_DETAILS);
	}

	@Override
	public void print(String txt) {
		print(txt, IS_LOG_WITH_DETAILS);
	}

	@Override
	public void printXml(String txt, String xml) {
		printXml(txt, xml, IS_LOG_WITH_DETAILS);

	}

}
