/*
 * Sends SOAP requests as HTTP POSTs to one remote URL and returns each response body as text. A
 * subclass calls init once with the server URL. Each execute call then opens a fresh connection,
 * sets the SOAPAction header from the service value, writes the XML as UTF-8, reads the reply line
 * by line into a reused builder and disconnects. Failures come back as null (or false from init)
 * instead of an exception. Time spent on successful calls is added to a static counter shared by
 * all instances.
 */
package com.bralador.gatewaycom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.bind.JAXBException;

public abstract class GatewayAbstractProvider implements GatewayProvider {

	/**
	 * Initial capacity, in characters, of the builder that every response is read into.
	 */
	final int inputBufferInitialSize = 1000000;
	
	private static final String RequestMethod = "POST";
	private URL remoteServer;
	protected static String PASSWORD = "";
	protected static String USER_NAME = "Vms";

	/**
	 * Static, so each constructor call replaces the logger for every provider instance.
	 */
	public static LoggerInteface LOG;

	public static final String LOG_TAG = "GatewayAbstractProvider";
	private String name = LOG_TAG;
	/**
	 * 1000 * 60 * 5 = 300,000 ms, a five-minute read timeout.
	 */
	private static int timeOutMilliseconds = 1000*60*5;
	private HttpURLConnection connection;

	// Measure how long we spend waiting for Gateway.
	public static long COMMUNICATION_TIME = 0; 

	/**
	 * Also sets the static detail flag, which switches detailed logging on or off for every
	 * SystemOutLogger.
	 */
	public GatewayAbstractProvider(String name, LoggerInteface logger,
			boolean withDetails) {
		SystemOutLogger.IS_LOG_WITH_DETAILS = withDetails;
		LOG = logger;
		this.name = name;
	}

	/**
	 * Must run before execute, because Connect dereferences remoteServer. On a malformed URL it
	 * returns false and leaves remoteServer as it was.
	 */
	protected boolean init(String url) {
		try {
			LOG.println(LOG_TAG+": " + name + " init SOAPClient " + url, SystemOutLogger.IS_LOG_WITH_DETAILS);

			this.remoteServer = new URL(url);


		} catch (MalformedURLException e) {

			LOG.println(LOG_TAG+": URI is malformed ["
					+ url + "], gave exception",
					SystemOutLogger.IS_LOG_WITH_DETAILS);

			return false;
		}
		return true;
	}

	private boolean Connect() {
		try {
			
			connection = (HttpURLConnection) remoteServer.openConnection();
			connection.setReadTimeout(timeOutMilliseconds);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod(RequestMethod);
		} catch (IOException e) {
			// Gateway unavailable
			return false;
		}
		 return true;
	}

	private String getSoapAction(GatewayHelper.DelProGatewayServices serviceCall) {
		
		return "http://tempuri.org/IGatewayService/" + serviceCall;
	}



	
	protected String execute(String xml, GatewayHelper.DelProGatewayServices serviceCall) {


		
			String result = null;
			OutputStream requestOutputStream = null;
			OutputStreamWriter requestOutputStreamWriter;
			
			String soapAction = getSoapAction(serviceCall);

			long start=System.currentTimeMillis();
			

			try {
				if(!Connect())
				{
					return null;
					
				}
				 // Headers must be set before getOutputStream, after which HttpURLConnection
				 // rejects request property changes.
				 connection.setRequestProperty("SOAPAction",soapAction);  
				 // Content-Length is the byte count of the UTF-8 encoded body.
				 connection.setRequestProperty("Content-Length",String.valueOf(xml.getBytes("UTF-8").length));
				 connection.setRequestProperty("Content-type", "text/xml; charset=UTF-8");
				 
				  requestOutputStream = connection.getOutputStream();

				 requestOutputStreamWriter = new OutputStreamWriter(requestOutputStream, "UTF-8");
				 requestOutputStreamWriter.write(xml);
				 // Closing the writer flushes the body and closes the request stream, so the
				 // request is fully sent before the response is read.
				 requestOutputStreamWriter.close();
				  
				
				  
				  // HttpURLConnection throws IOException here for error status codes, which the
				  // catch below turns into null.
				  InputStream resultInputStream = connection.getInputStream();
				  connection.getHeaderFields();
				  result = convertStreamToString(resultInputStream, "UTF-8");
				 
				  // Covers connect, send and receive. Integer division drops the remainder, so
				  // 2,500 ms is logged as 2 sec.
				  long time = (System.currentTimeMillis()-start);
				  COMMUNICATION_TIME +=time;
				  LOG.println("###### Communication with Gateway takes =" + (time /1000)+" sec.", SystemOutLogger.IS_LOG_WITH_DETAILS);
				  
			} catch (Exception e) {
				LOG.println(LOG_TAG+": SOAP exception " + e,
						SystemOutLogger.IS_LOG_WITH_DETAILS);
				result = null;
			} finally {
				// Also runs on the early return when Connect fails.
				if (connection != null) {
					connection.disconnect();
				}
			}
			
			return result;

	}

	 
	/**
	 * One builder per instance, cleared on each use. toString copies its content, so later reuse
	 * does not change strings already returned.
	 */
	StringBuilder resultBuilder = new StringBuilder(inputBufferInitialSize);
	private String convertStreamToString(InputStream is, String charset)
			throws UnsupportedEncodingException, JAXBException {
		resultBuilder.setLength(0);
		

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is,charset));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each line gets "\n", so CRLF endings become LF and the result always ends in a
				// newline.
				resultBuilder.append(line).append("\n");
				
			}
		} catch (Exception e) {
			// Any read failure, not only a timeout, is logged with this message and yields null.
			LOG.println(LOG_TAG+": " + name + " Soap call timed out, " + remoteServer + " has stop responding.", SystemOutLogger.IS_LOG_WITH_DETAILS);
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		}
		
		return resultBuilder.toString();
	}

	


}
