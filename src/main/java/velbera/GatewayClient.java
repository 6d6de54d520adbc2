/*
 * Builds SOAP envelopes around a request payload and posts them over HTTP to one gateway URL,
 * returning the response body as text or null on failure. The constructor parses the URL through
 * init. The static builders produce the envelope, which carries the shared client id, user and
 * password. Invoke then opens a fresh connection through Connect, sets a SOAPAction header derived
 * from the same enum constant, writes the envelope as UTF-8 and reads the reply through
 * convertStreamToString into a buffer that each instance reuses.
 */
package velbera;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class GatewayClient {

    /**
     * Prefix for the failure message that Invoke prints.
     */
    public static final String LOG_TAG = "GatewayClient";

    /**
     * Label shown in Invoke's failure message; the constructor overwrites it with its argument.
     */
    public String name = "NoName";

    private static final String RequestMethod = "POST";
    private static String password = "";
    private static String userName = "Vms";
    /**
     * Generated once when the class loads, so every envelope from every instance in this process
     * carries the same clientId.
     */
    private static String ddmGUID = UUID.randomUUID().toString();
    /**
     * Five minutes, applied as the read timeout only.
     */
    private static int timeOutMilliseconds = 300000;
    /**
     * Set by init; a failed parse leaves the previous value in place.
     */
    private URL remoteServer;
    private HttpURLConnection connection;


    /**
     * The boolean from init is discarded, so an unparsable address goes unnoticed here.
     */
    public GatewayClient(String serverAddress, String connectionName) {
        name = connectionName;
        init(serverAddress);
    }

    /**
     * Initializes the connection
     *
     * @param serverUrl The server address where to fetch data from
     * @return True if the server address is a valid URL, false if not
     */
    public boolean init(String serverUrl) {

        try {
            // On MalformedURLException the catch below swallows the error and the method falls
            // through to return false.
            remoteServer = new URL(serverUrl);

            return true;
        } catch (final MalformedURLException e1) {

        }

        return false;
    }

    /**
     * Opens a HTTP connection to the server
     *
     * @return True if connection was successful
     */
    private boolean Connect() {
        try {
            // openConnection does not contact the server yet; the request goes out when Invoke
            // asks for the output stream. setDoOutput is required before a body can be written.
            connection = (HttpURLConnection) remoteServer.openConnection();

            connection.setReadTimeout(timeOutMilliseconds);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(RequestMethod);

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getGetDataXML(String data, DelProGatewayServices delProGatewayService){
        String getDataXML = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
            "<s:Body>\n" +
            "<" + delProGatewayService + " xmlns=\"http://tempuri.org/\">" +
            (ddmGUID == null ? "" : "<clientId>" + ddmGUID + "</clientId>") +
            (userName == null ? "" : "<user>" + userName + "</user>") +
            (password == null ? "" : "<password>" + password + "</password>") +
            "<xmlData>" +  (data == null ? "" : data) + "</xmlData>" +
            "</" + delProGatewayService + ">\n" +
            "</s:Body>\n" +
            "</s:Envelope>";

        return getDataXML;
    }

    public static String getGetMetaDataXML(String type, String name, DelProGatewayServices delProGatewayService){
        // Same envelope as getGetDataXML, but it carries type and name elements instead of
        // xmlData.
        String getMetaDataXML = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
            "<s:Body>\n" +
            "<" + delProGatewayService + " xmlns=\"http://tempuri.org/\">" +
            (ddmGUID == null ? "" : "<clientId>" + ddmGUID + "</clientId>") +
            (userName == null ? "" : "<user>" + userName + "</user>") +
            (password == null ? "" : "<password>" + password + "</password>") +
            "<type>" +  (type == null ? "" : type) + "</type>" +
            "<name>" +  (name == null ? "" : name) + "</name>" +
            "</" + delProGatewayService + ">\n" +
            "</s:Body>\n" +
            "</s:Envelope>";

        return getMetaDataXML;
    }

    private String getSoapAction(DelProGatewayServices delProGatewayService) {
        String nameSpace = "http://tempuri.org/";
        String webMethod = delProGatewayService.toString();
        String webMethodId = "IGatewayService";
        String slash = "/";

        return nameSpace + webMethodId + slash + webMethod;
    }

    /**
     * Sends a HTTP request to the server
     *
     * @return The response from the server
     */
    public String Invoke(String xml, DelProGatewayServices delProGatewayService) {

        String soapAction = getSoapAction(delProGatewayService);
        Writer writer = null;

        try {
            // A new connection is opened per call because one HttpURLConnection carries one
            // request.
            if (!Connect())
                return null;

            connection.setRequestProperty("SOAPAction", soapAction);
            // Counts UTF-8 bytes, not characters, so a two-byte character adds 2. Headers must be
            // set before getOutputStream is called.
            connection.setRequestProperty("Content-Length", String.valueOf(xml.getBytes("UTF-8").length));
            connection.setRequestProperty("Content-type", "text/xml; charset=UTF-8");

            OutputStream out = connection.getOutputStream();
            writer = new OutputStreamWriter(out, "UTF-8");

            System.out.println("SENDING:\r\n" + xml);

            writer.write(xml);
            // Closing flushes the body, and this must happen before getInputStream, which
            // completes the request and reads the reply.
            writer.close();

            // getInputStream throws for HTTP error statuses, which lands in the catch and yields
            // null.
            final String response = convertStreamToString(connection.getInputStream(), "UTF-8");
            return response;
        } catch (final Exception exc) {
            // Any exception, including one from a null xml, is caught here and printed, and the
            // method then returns null.
            System.out.println(LOG_TAG + " " + name + ": request failed: " + exc);
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            if (connection != null)
                connection.disconnect();
        }

        return null;
    }

    final int inputBufferInitialSize = 1000000;
    /**
     * Preallocated for one million characters and reused by every conversion on this instance.
     */
    StringBuilder resultBuilder = new StringBuilder(inputBufferInitialSize);
    /**
     * Converts a {@link InputStream} to {@link String}
     *
     * @param is      The {@link InputStream} to read
     * @param charset The charset
     * @return A textual representation using the specified charset read from the input stream, or null if reading fails
     * @throws UnsupportedEncodingException
     */
    private String convertStreamToString(InputStream is, String charset) throws UnsupportedEncodingException {

        // Clears the previous response so its text does not prefix this one.
        resultBuilder.setLength(0);
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, charset));
            String line;
            // readLine strips terminators, so CRLF becomes "\n" and non-empty output always ends
            // with "\n".
            while ((line = rd.readLine()) != null) {
                resultBuilder.append(line).append("\n");
            }

        } catch (Exception ignore) {
            // Returns null on a read failure; the finally block still closes the stream.
            return null;
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException ignore) {
                }
        }

        return resultBuilder.toString();
    }

    /**
     * Constant names go verbatim into the element name and the SOAPAction, so renaming one changes
     * what is sent to the server.
     */
    public enum DelProGatewayServices
    {
        GetData,
        GetMetadata,
        GetVersion,
        UpdateData
    }
}
