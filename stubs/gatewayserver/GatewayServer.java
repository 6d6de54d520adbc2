/*
 * Stand-in for the farm gateway server and the licence server, which can't be had here.
 * POST /GatewaySoapService answers the gateway's SOAP operations GetData, CreateData, UpdateData and
 * GetMetadata from the farm objects a FarmStore holds in memory (seeded from farm.xml beside this
 * file). POST /DFMSoapService is the licence service: it always refuses.
 * Start: java -cp <classes> gatewayserver.GatewayServer PORT [SEED_FILE]
 */
package gatewayserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GatewayServer {

    static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>";
    static final String ENVELOPE_END = "</s:Body></s:Envelope>";
    private static final Pattern PROPERTY_TEXT = Pattern.compile("(?s)(<property[^>]*[^/]>)(.*?)(</property>)");
    private static final Pattern BARE_AMP = Pattern.compile("&(?!(amp|lt|gt|quot|apos|#\\d+|#x\\p{XDigit}+);)");

    private final FarmStore store;
    private final HttpServer http;

    public GatewayServer(int port, FarmStore store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/GatewaySoapService", ex -> handle(ex, false));
        http.createContext("/DFMSoapService", ex -> handle(ex, true));
        http.start();
    }

    public static void main(String[] args) throws Exception {
        GatewayServer server = new GatewayServer(Integer.parseInt(args[0]),
                FarmStore.load(new File(args.length > 1 ? args[1] : "stubs/gatewayserver/farm.xml")));
        System.out.println("Gateway stand-in: http://localhost:" + server.getPort() + "/GatewaySoapService, licence: /DFMSoapService");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex, boolean licence) throws IOException {
        String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        if (licence) {
            reply = refuseLicence(ex.getRequestHeaders().getFirst("SOAPAction") + request);
        } else {
            try {
                reply = gateway(request);
            } catch (Exception e) {
                status = 500;
                reply = ENVELOPE + "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + FarmStore.escape(String.valueOf(e.getMessage()))
                        + "</faultstring></s:Fault>" + ENVELOPE_END;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The operation is the s:Body child; its result travels as escaped text. */
    String gateway(String request) throws Exception {
        Element body = child(parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8))).getDocumentElement(), "Body");
        Element op = child(body, null);
        String name = op.getLocalName();
        String result;
        try {
            switch (name) {
                case "GetData": result = store.getData(inner(child(op, "xmlData"))); break;
                case "CreateData": result = store.createData(inner(child(op, "xmlData"))); break;
                case "UpdateData": result = store.updateData(inner(child(op, "xmlData"))); break;
                case "GetMetadata": result = store.getMetadata(child(op, "type").getTextContent(), child(op, "name").getTextContent()); break;
                default: throw new IllegalArgumentException("Unknown operation " + name);
            }
        } catch (FarmStore.RequestError e) {
            result = (name.equals("UpdateData") ? "" : "<?xml version=\"1.0\"?>") + "<Error type=\"Request\"><message>"
                    + FarmStore.escape(e.getMessage()) + "</message><debugInfo>" + name + "</debugInfo></Error>";
        }
        return ENVELOPE + "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + FarmStore.escape(result)
                + "</" + name + "Result></" + name + "Response>" + ENVELOPE_END;
    }

    /**
     * The clients put property values into the inner document unescaped, so markup and bare
     * ampersands inside a property's text are escaped before it is parsed.
     */
    static Document inner(Element xmlData) throws FarmStore.RequestError {
        Matcher m = PROPERTY_TEXT.matcher(xmlData.getTextContent().trim());
        StringBuffer xml = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(xml, Matcher.quoteReplacement(m.group(1) + m.group(2).replace("<", "&lt;").replace(">", "&gt;") + m.group(3)));
        }
        m.appendTail(xml);
        try {
            return parse(new ByteArrayInputStream(BARE_AMP.matcher(xml).replaceAll("&amp;").getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new FarmStore.RequestError("Request is not well-formed: " + e.getMessage());
        }
    }

    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    /** First child element with that local name (any name when null). */
    static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("Missing element " + name + " in " + parent.getTagName());
    }

    /** The licence answer: Add gets 4 (invalid product code), Validate 7 (device not registered). */
    static String refuseLicence(String request) {
        boolean add = request.contains("AddDeviceLicenseInfo");
        String op = add ? "AddDeviceLicenseInfo" : "ValidateDeviceLicenseInfo";
        return ENVELOPE + "<" + op + "Response xmlns=\"Bralador.DelProInformation\"><" + op + "Result>false</" + op + "Result><ValidationCode>"
                + (add ? 4 : 7) + "</ValidationCode><LicenseRemainingDays>0</LicenseRemainingDays></" + op + "Response>" + ENVELOPE_END;
    }
}
