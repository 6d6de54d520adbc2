/*
 * Command-line exercise of the gateway: main reads an animal record, updates its transponder id
 * and reads the record again. Each payload is built as an XML string, its angle brackets are
 * escaped, and GatewayClient wraps it in a SOAP envelope. Every send creates a new client aimed at
 * the address from DelProManagerUtils. Responses are unescaped and printed, and a failed request
 * prints nothing.
 */
package velbera;

import com.bralador.gatewaycom.main.DelProManagerUtils;

public class VelbeRa {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        updateAnimalTransporderId();
    }

    private static void updateAnimalTransporderId() {

        // Used in all three where clauses, so the reads before and after the update target the
        // same record.
        int animalNumber = 3;

        String xml = "<?xml version=\"1.0\"?>\n" +
            "<requestData>\n" +
            "  <object name=\"Animal\">\n" +
            "    <property name = \"*\" />\n" +
            "    <where>\n" +
            "        <equal name=\"Number\">" + animalNumber + "</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</requestData>";
        // Escaping is needed because GatewayClient inserts the payload raw inside xmlData; the
        // server then receives it as text rather than as nested elements.
        String response = sendGetDataRequest(escapeXML(xml));

        printXml("GetData RESPONSE:", response);

        // Update payloads use a ddmData root with no XML declaration, and the property's text
        // holds the new value.
        xml = "<ddmData>\n" +
            "  <object name=\"Animal\">\n" +
            "    <property name = \"TransponderID\">982000372721028</property>\n" +
            "    <where>\n" +
            "        <equal name=\"Number\">" + animalNumber + "</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</ddmData>";
        response = sendUpdateDataRequest(escapeXML(xml));

        printXml("Update RESPONSE:", response);

        xml = "<?xml version=\"1.0\"?>\n" +
            "<requestData>\n" +
            "  <object name=\"Animal\">\n" +
            "    <property name = \"*\" />\n" +
            "    <where>\n" +
            "        <equal name=\"Number\">" + animalNumber + "</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</requestData>";
        // Re-reading after the update shows whether TransponderID changed.
        response = sendGetDataRequest(escapeXML(xml));

        printXml("GetData RESPONSE:", response);
    }

    private static void getAnimalStatus() {
        // Walks related records: the animal with Number 1, its milk setting by Animal.ObjectId
        // 5560, and then action settings reached through the path
        // AnimalMilkSetting.Animal.ObjectId.
        String xml = "<?xml version=\"1.0\"?>\n" +
            "<requestData>\n" +
            "  <object name=\"Animal\">\n" +
            "    <property name = \"*\" />\n" +
            "    <where>\n" +
            "        <equal name=\"Number\">1</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</requestData>";
        String response = sendGetDataRequest(escapeXML(xml));

        printXml("GetData RESPONSE:", response);

        xml = "<?xml version=\"1.0\"?>\n" +
            "<requestData>\n" +
            "  <object name=\"AnimalMilkSetting\">\n" +
            "    <property name = \"*\" />\n" +
            "    <where>\n" +
            "        <equal name=\"Animal.ObjectId\">5560</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</requestData>";
        response = sendGetDataRequest(escapeXML(xml));

        printXml("GetData RESPONSE:", response);

        xml = "<requestData>\n" +
            "  <object name=\"AnimalActionSetting\">\n" +
            "    <property name = \"*\">true</property>\n" +
            "    <where>\n" +
            "        <equal name=\"AnimalMilkSetting.Animal.ObjectId\">5560</equal>\n" +
            "    </where>\n" +
            "  </object>\n" +
            "</requestData>";
        response = sendGetDataRequest(escapeXML(xml));

        printXml("GetData RESPONSE:", response);
    }

    /**
     * Only angle brackets are replaced. For example, "<where>" becomes "&lt;where&gt;".
     */
    private static String escapeXML(String xml) {
        // Ampersands and quotes are left as they are.
        String escapedXML = xml;
        escapedXML = escapedXML.replace("<", "&lt;");
        escapedXML = escapedXML.replace(">", "&gt;");
        return escapedXML;
    }


    static String sendUpdateDataRequest(String xml) {
        String serverAddress = DelProManagerUtils.getServerAddressWithPort();

        // An empty connection name means failure messages show no label.
        GatewayClient gateWayClient = new GatewayClient("http://" + serverAddress + "/" + "GatewaySoapService", "");
        // The update still goes through the getGetDataXML envelope, inside an xmlData element;
        // only the UpdateData constant changes the operation element and the SOAPAction.
        return gateWayClient.Invoke(GatewayClient.getGetDataXML(xml, GatewayClient.DelProGatewayServices.UpdateData), GatewayClient.DelProGatewayServices.UpdateData);
    }

    static String sendGetDataRequest(String xml){
        String serverAddress = DelProManagerUtils.getServerAddressWithPort();

        GatewayClient gateWayClient = new GatewayClient("http://" + serverAddress + "/" + "GatewaySoapService", "");
        return gateWayClient.Invoke(GatewayClient.getGetDataXML(xml, GatewayClient.DelProGatewayServices.GetData), GatewayClient.DelProGatewayServices.GetData);
    }

    static String sendGetMetaDataRequest(String type, String name){
        String serverAddress = DelProManagerUtils.getServerAddressWithPort();

        GatewayClient gateWayClient = new GatewayClient("http://" + serverAddress + "/" + "GatewaySoapService", "");
        // Unlike the other two senders, the type and name go into the envelope unescaped.
        return gateWayClient.Invoke(GatewayClient.getGetMetaDataXML(type, name, GatewayClient.DelProGatewayServices.GetMetadata), GatewayClient.DelProGatewayServices.GetMetadata);
    }

    public static void printXml(String title, String xml){
        if (xml != null){
            // replaceAll treats its pattern as a regex, but none of these patterns contain special
            // characters.
            xml = xml.replaceAll("&lt;", "<");
            xml = xml.replaceAll("&gt;", ">");
            // "&#xD;" first loses "&#xD" here, and the next line removes the leftover ";". That
            // line also strips every other semicolon, including those in data values.
            xml = xml.replaceAll("&#xD", "");
            xml = xml.replaceAll(";", "");

            System.out.println(title + " =\n" + xml);
        }
    }
}
