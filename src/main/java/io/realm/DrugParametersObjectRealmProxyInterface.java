/*
 * Realm accessor pair per stored field of the drug parameters model, whose Integer key is the
 * value that a drug's defaultParameters holds.
 */
package io.realm;

public interface DrugParametersObjectRealmProxyInterface {
    public Integer realmGet$applicationMethod();

    public void realmSet$applicationMethod(Integer value);

    public Integer realmGet$dumpMilkDays();

    public void realmSet$dumpMilkDays(Integer value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public Integer realmGet$meatWithholdDays();

    public void realmSet$meatWithholdDays(Integer value);

    public String realmGet$uom();

    public void realmSet$uom(String value);
}
