/*
 * Realm accessor pair per stored field of the diagnosis model, covering the same five fields as
 * the gateway's Diagnosis, with the code kept as a String.
 */
package io.realm;

public interface DiagnosisObjectRealmProxyInterface {
    public Boolean realmGet$active();

    public void realmSet$active(Boolean value);

    public String realmGet$category();

    public void realmSet$category(String value);

    public String realmGet$code();

    public void realmSet$code(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$recommendedTreatment();

    public void realmSet$recommendedTreatment(String value);
}
