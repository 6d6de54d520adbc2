/*
 * Realm accessor pair per stored field of the drug model; defaultParameters is an Integer, like
 * the DefaultParameters element of the gateway's Drug.
 */
package io.realm;

public interface DrugObjectRealmProxyInterface {
    public Boolean realmGet$active();

    public void realmSet$active(Boolean value);

    public Integer realmGet$code();

    public void realmSet$code(Integer value);

    public Integer realmGet$defaultParameters();

    public void realmSet$defaultParameters(Integer value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$name();

    public void realmSet$name(String value);
}
